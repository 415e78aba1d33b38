package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A discussion the user is in, pointing at its stored info.
 */
@DatabaseTable(tableName = "bb_discussion_id_info")
public class BBDiscussionIdInfo {

    @DatabaseField(columnName = "discussion_id", id = true)
    private long discussionId;

    @DatabaseField(columnName = "discussion_info", foreign = true, foreignAutoRefresh = true)
    private BBDiscussion discussionInfo;

    public long getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(long discussionId) {
        this.discussionId = discussionId;
    }

    public BBDiscussion getDiscussionInfo() {
        return discussionInfo;
    }

    public void setDiscussionInfo(BBDiscussion discussionInfo) {
        this.discussionInfo = discussionInfo;
    }
}
