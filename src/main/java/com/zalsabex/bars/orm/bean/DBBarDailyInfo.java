package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of a bar's daily feed: the thread and post it points at.
 */
@DatabaseTable(tableName = "bb_bar_daily_info")
public class DBBarDailyInfo
{
    @DatabaseField(columnName = "daily_id", id = true)
    private int dailyId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id")
    private long postId;
}
