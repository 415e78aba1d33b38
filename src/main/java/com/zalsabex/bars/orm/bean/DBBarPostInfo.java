package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A post (floor) of a thread as stored, keyed by post id. A dirty row holds only its id until the
 * post info arrives.
 */
@DatabaseTable(tableName = "bb_bar_post")
public class DBBarPostInfo
{
    @DatabaseField(columnName = "post_id", id = true)
    private long postId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id", index = true)
    private long threadId;

    @DatabaseField(columnName = "user_id")
    private long userId;

    @DatabaseField(columnName = "floor", defaultValue = "0")
    private int floor;

    @DatabaseField(columnName = "content")
    private String content;

    @DatabaseField(columnName = "create_time", defaultValue = "0")
    private int createTime;

    @DatabaseField(columnName = "update_time", defaultValue = "0")
    private int updateTime;

    @DatabaseField(columnName = "stat_time", defaultValue = "0")
    private int statTime;

    @DatabaseField(columnName = "comment_count", defaultValue = "0")
    private int commentCount;

    @DatabaseField(columnName = "status", defaultValue = "0")
    private int status;

    @DatabaseField(columnName = "dirty", defaultValue = "1")
    private boolean dirty = true;

    @DatabaseField(columnName = "like_count", defaultValue = "0")
    private int likeCount;

    @DatabaseField(columnName = "is_liked", defaultValue = "0")
    private boolean liked;

    DBBarPostInfo()
    {
    }

    public DBBarPostInfo(long postId)
    {
        this.postId = postId;
    }

    /**
     * A post known only by id, or not fetched in this session, is asked for again.
     */
    public boolean isNeedRequestFromServer()
    {
        return dirty || !BTBarSessionManager.getInstance().isPostFetched(postId);
    }

    public long getPostId()
    {
        return postId;
    }

    public int getBarId()
    {
        return barId;
    }

    public void setBarId(int barId)
    {
        this.barId = barId;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public int getFloor()
    {
        return floor;
    }

    public void setFloor(int floor)
    {
        this.floor = floor;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(int createTime)
    {
        this.createTime = createTime;
    }

    public int getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(int updateTime)
    {
        this.updateTime = updateTime;
    }

    public int getStatTime()
    {
        return statTime;
    }

    public void setStatTime(int statTime)
    {
        this.statTime = statTime;
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public int getLikeCount()
    {
        return likeCount;
    }

    public void setLikeCount(int likeCount)
    {
        this.likeCount = likeCount;
    }

    public boolean isLikingPost()
    {
        return liked;
    }

    public void setLikingPost(boolean liked)
    {
        this.liked = liked;
    }
}
