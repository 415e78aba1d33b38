package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recommended forum thread and its rank; rank 0 is not ranked.
 */
@DatabaseTable(tableName = "bb_recommended_thread")
public class DBBarThreadRecommended
{
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "thread_id", unique = true)
    private long threadId;

    @DatabaseField(defaultValue = "0")
    private int rank;

    DBBarThreadRecommended()
    {
    }

    public DBBarThreadRecommended(long threadId, int rank)
    {
        this.threadId = threadId;
        this.rank = rank;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public int getRank()
    {
        return rank;
    }
}
