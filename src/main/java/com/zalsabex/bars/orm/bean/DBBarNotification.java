package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A forum notification: something happened at a post of a thread, at a time.
 */
@DatabaseTable(tableName = "bb_bar_notification")
public class DBBarNotification
{
    @DatabaseField(columnName = "notification_id", id = true)
    private long notificationId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id")
    private long postId;

    @DatabaseField(columnName = "timestamp", index = true)
    private int timestamp;

    DBBarNotification()
    {
    }

    public DBBarNotification(long notificationId, int barId, long threadId, long postId, int timestamp)
    {
        this.notificationId = notificationId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.timestamp = timestamp;
    }

    public int getBarId()
    {
        return barId;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public long getPostId()
    {
        return postId;
    }
}
