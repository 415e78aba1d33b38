package com.veltenex.session.core;

/**
 * The user's buddy list changed ("buddy_list_change"): a buddy was added or removed.
 */
public final class BuddyChangeEvent {
    public static final int CHANGE_ADDED = 1;
    public static final int CHANGE_REMOVED = 2;

    public final int changeType;
    public final int userId;

    public BuddyChangeEvent(int changeType, int userId) {
        this.changeType = changeType;
        this.userId = userId;
    }
}
