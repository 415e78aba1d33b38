package com.veltenex.dailylife;

/**
 * Comments removed from a post ("buzz_comments_deleted", "buzz_own_c_deleted"): the one
 * notification of a single comment, or, with notificationId 0, all of the post's comments.
 */
public final class NotificationDeleteInfo {
    public final long notificationId;
    public final long itemId;

    public NotificationDeleteInfo(long notificationId, long itemId) {
        this.notificationId = notificationId;
        this.itemId = itemId;
    }
}
