package com.zalsabex.club.orm.bean;

/** A club found around the user. */
public final class DBFindClubInfo {
    private int clubId;

    public DBFindClubInfo(int clubId) {
        this.clubId = clubId;
    }

    public int getClubId() {
        return clubId;
    }
}
