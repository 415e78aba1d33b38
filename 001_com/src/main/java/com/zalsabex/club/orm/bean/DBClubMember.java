package com.zalsabex.club.orm.bean;

/**
 * A member of a club, known by user id.
 */
public class DBClubMember {
    private int userId;

    public int getUserId() {
        return userId;
    }
}
