package com.zalsabex.bars.data;

/**
 * A member of a bar and his role there.
 */
public class UserIdRole {
    public final int userId;
    public final int role;

    public UserIdRole(int userId, int role) {
        this.userId = userId;
        this.role = role;
    }
}
