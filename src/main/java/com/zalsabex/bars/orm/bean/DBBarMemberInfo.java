package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user's standing in a bar, keyed by "barId_userId": role -1 is no member; status 0 a member,
 * 2 kicked and 3 banned until the recovery time; level and XP (score), and the check-in record.
 */
@DatabaseTable(tableName = "bb_bar_member_info")
public class DBBarMemberInfo
{
    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "role", defaultValue = "-1")
    private int role = -1;

    @DatabaseField(columnName = "status", defaultValue = "0")
    private int status;

    @DatabaseField(columnName = "level", defaultValue = "1")
    private int level = 1;

    @DatabaseField(columnName = "score", defaultValue = "0")
    private int score;

    @DatabaseField(columnName = "next_level_score", defaultValue = "0")
    private int nextLevelScore;

    @DatabaseField(columnName = "check_in_count", defaultValue = "0")
    private int checkInCount;

    @DatabaseField(columnName = "like_thread_score", defaultValue = "0")
    private int likeThreadScore;

    @DatabaseField(columnName = "recovery_time", defaultValue = "0")
    private int recoveryTime;

    @DatabaseField(columnName = "check_in_score", defaultValue = "0")
    private int checkInScore;

    DBBarMemberInfo()
    {
    }

    public DBBarMemberInfo(int barId, int userId)
    {
        this.id = key(barId, userId);
        this.barId = barId;
        this.userId = userId;
    }

    public static String key(int barId, int userId)
    {
        return barId + "_" + userId;
    }

    public int getBarId()
    {
        return barId;
    }

    public int getUserId()
    {
        return userId;
    }

    public int getRole()
    {
        return role;
    }

    public int getStatus()
    {
        return status;
    }

    public int getLevel()
    {
        return level;
    }

    public int getScore()
    {
        return score;
    }

    public int getNextLevelScore()
    {
        return nextLevelScore;
    }

    public int getCheckInCount()
    {
        return checkInCount;
    }

    public int getLikeThreadScore()
    {
        return likeThreadScore;
    }

    public int getRecoveryTime()
    {
        return recoveryTime;
    }

    public int getCheckInScore()
    {
        return checkInScore;
    }

    public void update(int role, int status, int level, int score, int nextLevelScore, int checkInCount,
            int checkInScore, int likeThreadScore, int recoveryTime)
    {
        this.role = role;
        this.status = status;
        this.level = level;
        this.score = score;
        this.nextLevelScore = nextLevelScore;
        this.checkInCount = checkInCount;
        this.checkInScore = checkInScore;
        this.likeThreadScore = likeThreadScore;
        this.recoveryTime = recoveryTime;
    }
}
