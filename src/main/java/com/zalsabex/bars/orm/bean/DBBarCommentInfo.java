package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A comment on a post, keyed by comment id; a reply names the comment and the user it answers.
 */
@DatabaseTable(tableName = "bb_bar_comment")
public class DBBarCommentInfo
{
    @DatabaseField(columnName = "comment_id", id = true)
    private long commentId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id", index = true)
    private long postId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "content")
    private String content;

    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId;

    @DatabaseField(columnName = "reply_comment_id", defaultValue = "0")
    private long replyCommentId;

    @DatabaseField(columnName = "create_time", defaultValue = "0")
    private int createTime;

    DBBarCommentInfo()
    {
    }

    public DBBarCommentInfo(long commentId, int barId, long threadId, long postId, int userId, String content,
            int replyUserId, long replyCommentId, int createTime)
    {
        this.commentId = commentId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.userId = userId;
        this.content = content;
        this.replyUserId = replyUserId;
        this.replyCommentId = replyCommentId;
        this.createTime = createTime;
    }

    public long getCommentId()
    {
        return commentId;
    }

    public long getPostId()
    {
        return postId;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getContent()
    {
        return content;
    }

    public int getReplyUserId()
    {
        return replyUserId;
    }

    public int getCreateTime()
    {
        return createTime;
    }
}
