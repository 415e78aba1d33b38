package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A forum thread as stored, keyed by thread id: what the server last told of it (its times, title,
 * flag bits and counts), how far the user has read it and whether he likes it. A dirty row holds
 * only its id until the thread info arrives.
 */
@DatabaseTable(tableName = "bb_bar_thread_info")
public class DBBarThreadInfo
{
    public static final String FIELD_NAME_LIKED = "liked";
    public static final int LIKE_DEFAULT = 0;
    public static final int LIKED = 1;
    public static final int NOT_LIKED = 2;

    public static final int FLAG_STICKY = 1;
    public static final int FLAG_FULL_STICKY = 2;
    public static final int FLAG_EDITOR_CHOICE = 4;

    @DatabaseField(columnName = "thread_id", id = true)
    private long threadId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "update_time", defaultValue = "0")
    private int updateTime;

    @DatabaseField(columnName = "stat_time", defaultValue = "0")
    private int statTime;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "subject")
    private String subject;

    @DatabaseField(columnName = "flag", defaultValue = "0")
    private int flag;

    @DatabaseField(columnName = "like_count", defaultValue = "0")
    private int likeCount;

    @DatabaseField(columnName = "comment_count", defaultValue = "0")
    private int commentCount;

    @DatabaseField(columnName = "total_floor_num", defaultValue = "0")
    private int totalFloorNum;

    @DatabaseField(columnName = "create_time", defaultValue = "0")
    private int createTime;

    @DatabaseField(columnName = "status", defaultValue = "0")
    private int status;

    @DatabaseField(columnName = "first_post_id", defaultValue = "0")
    private long firstPostId;

    @DatabaseField(columnName = "dirty", defaultValue = "1")
    private boolean dirty = true;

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

    /**
     * Returns flag with the editor's choice bit set or cleared, the other bits kept.
     */
    public static int setEditorChoice(int flag, boolean isEditorChoice)
    {
        return isEditorChoice ? flag | FLAG_EDITOR_CHOICE : flag & ~FLAG_EDITOR_CHOICE;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public int getBarId()
    {
        return barId;
    }

    public void setBarId(int barId)
    {
        this.barId = barId;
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

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public int getLikeCount()
    {
        return likeCount;
    }

    public void setLikeCount(int likeCount)
    {
        this.likeCount = likeCount;
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    public int getTotalFloorNum()
    {
        return totalFloorNum;
    }

    public void setTotalFloorNum(int totalFloorNum)
    {
        this.totalFloorNum = totalFloorNum;
    }

    public int getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(int createTime)
    {
        this.createTime = createTime;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getFirstPostId()
    {
        return firstPostId;
    }

    public void setFirstPostId(long firstPostId)
    {
        this.firstPostId = firstPostId;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    /**
     * A thread known only by id, or not refreshed in this session, is asked for again.
     */
    public boolean isNeedRequestFromServer()
    {
        return dirty || BTBarSessionManager.getInstance().getThreadLastUpdateTime(threadId) == 0;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public int getLiked()
    {
        return liked;
    }

    public void setLiked(int liked)
    {
        this.liked = liked;
    }

    public int getLastReadTotalFloorNum()
    {
        return lastReadTotalFloorNum;
    }

    public void setLastReadTotalFloorNum(int lastReadTotalFloorNum)
    {
        this.lastReadTotalFloorNum = lastReadTotalFloorNum;
    }

    public int getLastReadFloorNum()
    {
        return lastReadFloorNum;
    }

    public void setLastReadFloorNum(int lastReadFloorNum)
    {
        this.lastReadFloorNum = lastReadFloorNum;
    }

    public byte[] getLikedUserIdList()
    {
        return likedUserIdList;
    }

    public void setLikedUserIdList(byte[] likedUserIdList)
    {
        this.likedUserIdList = likedUserIdList;
    }

    public long getViewCount()
    {
        return viewCount;
    }

    public void setViewCount(long viewCount)
    {
        this.viewCount = viewCount;
    }
}
