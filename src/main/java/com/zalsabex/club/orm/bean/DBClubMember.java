package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A member of a club, known by user id: an admin or not, the level of his title (1 the club's
 * first title) and when he joined, in seconds. Kept under the key "clubId.userId".
 */
@DatabaseTable(tableName = "club_member")
public class DBClubMember {
    @DatabaseField(id = true)
    private String key;

    @DatabaseField(columnName = "clubid", index = true)
    private int clubId;

    @DatabaseField(columnName = "userid")
    private int userId;

    @DatabaseField
    private boolean admin;

    @DatabaseField(columnName = "title_level")
    private int titleLevel;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    public DBClubMember() {
    }

    public DBClubMember(int clubId, int userId) {
        this.key = clubId + "." + userId;
        this.clubId = clubId;
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public int getUserId() {
        return userId;
    }

    public int getClubId() {
        return clubId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getTitleLevel() {
        return titleLevel;
    }

    public void setTitleLevel(int titleLevel) {
        this.titleLevel = titleLevel;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }
}
