package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The check-in and like XP of a bar as last shown to the user in the XP summary.
 */
@DatabaseTable(tableName = "bb_bar_score_info")
public class DBBarScoreInfo
{
    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "last_display_check_in_score", defaultValue = "0")
    private int lastDisplayCheckInScore;

    @DatabaseField(columnName = "last_display_like_score", defaultValue = "0")
    private int lastDisplayLikeScore;

    DBBarScoreInfo()
    {
    }

    public DBBarScoreInfo(int barId)
    {
        this.barId = barId;
    }

    public int getLastDisplayCheckInScore()
    {
        return lastDisplayCheckInScore;
    }

    public int getLastDisplayLikeScore()
    {
        return lastDisplayLikeScore;
    }

    public void updateNewScore(int checkInScore, int likeScore)
    {
        lastDisplayCheckInScore = checkInScore;
        lastDisplayLikeScore = likeScore;
    }
}
