package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A forum thread as stored, keyed by thread id: how far the user has read it and whether he likes
 * it.
 */
@DatabaseTable(tableName = "bb_bar_thread_info")
public class DBBarThreadInfo
{
    public static final String FIELD_NAME_LIKED = "liked";
    public static final int LIKE_DEFAULT = 0;

    @DatabaseField(columnName = "thread_id", id = true)
    private long threadId;

    @DatabaseField(columnName = "stat_time", defaultValue = "0")
    private int statTime;

    @DatabaseField(columnName = FIELD_NAME_LIKED, defaultValue = "0")
    private int liked = LIKE_DEFAULT;

    @DatabaseField(columnName = "last_read_total_floor_num", defaultValue = "0")
    private int lastReadTotalFloorNum;

    @DatabaseField(columnName = "last_read_floor_num", defaultValue = "0")
    private int lastReadFloorNum;

    @DatabaseField(columnName = "liked_user_id_list", dataType = DataType.BYTE_ARRAY)
    private byte[] likedUserIdList;

    @DatabaseField(columnName = "view_count", defaultValue = "0")
    private long viewCount;

    DBBarThreadInfo()
    {
    }

    public DBBarThreadInfo(long threadId)
    {
        this.threadId = threadId;
    }

    public long getThreadId()
    {
        return threadId;
    }
}
