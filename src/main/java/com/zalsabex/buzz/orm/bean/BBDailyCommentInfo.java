/*
 * Maps one comment or action on a daily-life item to the ORMLite table bb_dl_comment_info, keyed
 * by comment id. The item is stored as a foreign key in item_id and is refreshed automatically
 * when a row is read. The author's user info is not stored; getUserInfo looks it up on first use
 * and caches it on the object.
 */
package com.zalsabex.buzz.orm.bean;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.session.AvatarManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_comment_info")
public class BBDailyCommentInfo
{
    public static final String FIELD_DL_ITEM = "item_id";
    public static final String FIELD_COMMENT_ID = "commend_id";
    public static final String FIELD_BUZZ_ID = "buzz_id";
    public static final String ACTION_LIKE = "like";
    public static final String FIELD_DL_STATE = "state";
    public static final String FIELD_COMMENT_TYPE = "comment_type";
    public static final String FIELD_USER_ID = "user_id";
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    @DatabaseField(columnName = FIELD_COMMENT_ID, id = true)
    private long commentId;

    @DatabaseField
    private String action;
    @DatabaseField
    private int timestamp;
    /**
     * ORMLite writes only the item's id into item_id. Because foreignAutoRefresh is set, it loads
     * the full item when this row is read.
     */
    @DatabaseField(columnName = FIELD_DL_ITEM, foreign = true, foreignAutoRefresh = true)
    private com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo itemInfo;
    @DatabaseField(columnName = FIELD_USER_ID)
    private int userId;

    @DatabaseField
    private int state = 0;
    @DatabaseField(columnName = FIELD_COMMENT_TYPE)
    private int commentType;
    @DatabaseField(columnName = FIELD_BUZZ_ID)
    private long buzzId;

    /**
     * Not annotated, so not persisted; holds the result of getUserInfo.
     */
    private BBUserInfo __userInfo;
    /**
     * Stored as a raw blob; no text encoding is applied here.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    /**
     * The default applies at the database level to rows written without this value.
     */
    @DatabaseField(defaultValue = "0")
    private int related;
    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId;

    /**
     * ORMLite needs a no-argument constructor to create objects for rows it reads.
     */
    public BBDailyCommentInfo()
    {
        this.state = 0;
        this.replyUserId = 0;
    }

    /**
     * Calls Object's constructor rather than this(), so state and replyUserId get 0 from their
     * field defaults instead of the assignments above.
     */
    public BBDailyCommentInfo(long id)
    {
        super();
        commentId = id;
    }

    @Override
    public String toString()
    {
        // Leaves out comment, commentType, buzzId and replyUserId. It includes itemInfo's own
        // toString and appends hashCode to tell instances apart.
        return "BBDailyCommentInfo{commentId=" + this.commentId + ", action='" + this.action + "', timestamp=" + this.timestamp + ", itemInfo=" + this.itemInfo + ", userId=" + this.userId + ", state=" + this.state + ", __userInfo=" + this.__userInfo + "}@" + this.hashCode();
    }

    public void setItemInfo(com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo item)
    {
        this.itemInfo = item;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    /**
     * The first non-null lookup is cached. A later setUserId does not clear it, so the earlier
     * user's info is still returned, while a null result repeats the lookup on the next call.
     */
    public BBUserInfo getUserInfo()
    {
        if (__userInfo == null) {
            __userInfo = AvatarManager.getInstance().getUserInfo(userId);
        }

        return __userInfo;
    }

    public long getCommentId()
    {
        return commentId;
    }

    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public byte[] getComment()
    {
        return comment;
    }

    public void setComment(byte[] comment)
    {
        this.comment = comment;
    }

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo getItemInfo()
    {
        return itemInfo;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public void setReplyUserId(int uid)
    {
        this.replyUserId = uid;
    }

    public int getReplyUserId()
    {
        return replyUserId;
    }

}
