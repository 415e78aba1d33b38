package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Text the user wrote and did not send yet; a new thread's draft has thread and post id 0.
 */
@DatabaseTable(tableName = "bb_bar_draft")
public class DBBarDraft
{
    @DatabaseField(columnName = "draft_id", id = true)
    private String draftId;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "thread_id", index = true)
    private long threadId;

    @DatabaseField(columnName = "post_id", index = true)
    private long postId;

    @DatabaseField(columnName = "content_info")
    private String contentInfo;

    DBBarDraft()
    {
    }

    public DBBarDraft(int barId, long threadId, long postId, String contentInfo)
    {
        this.draftId = barId + "_" + threadId + "_" + postId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.contentInfo = contentInfo;
    }

    public String getDraftId()
    {
        return draftId;
    }

    public String getContentInfo()
    {
        return contentInfo;
    }
}
