package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

/**
 * A club's profile as the server last told it: name, icon, owner, whether its members' titles show
 * and the titles, the title of level 1 first, its member count and the name of its place.
 */
@DatabaseTable(tableName = "club_info")
public class DBClubInfo {
    @DatabaseField(columnName = "clubid", id = true)
    private int clubId;

    @DatabaseField
    private String name;

    @DatabaseField
    private long icon;

    @DatabaseField(columnName = "owner_id")
    private int ownerId;

    @DatabaseField(columnName = "show_title")
    private boolean titleShown;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> titles = new ArrayList<String>();

    @DatabaseField(columnName = "member_count")
    private int memberCount;

    @DatabaseField
    private String location;

    public DBClubInfo() {
    }

    public DBClubInfo(int clubId) {
        this.clubId = clubId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getIcon() {
        return icon;
    }

    public void setIcon(long icon) {
        this.icon = icon;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isTitleShown() {
        return titleShown;
    }

    public void setTitleShown(boolean titleShown) {
        this.titleShown = titleShown;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
