package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message from a user who is not a buddy, kept apart from the buddy chats.
 */
@DatabaseTable(tableName = "bb_non_buddy_chat_msg_info")
public class BBNonBuddyChatMsgInfo {
    public static final int USAGE_NON_BUDDY_MESSAGES = 1;

    @DatabaseField(columnName = "msgid", id = true)
    private Long msgid;

    @DatabaseField(columnName = "userid", foreign = true, foreignAutoRefresh = true, index = true)
    private BBUserInfo userInfo;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(columnName = "send_content", dataType = DataType.BYTE_ARRAY)
    private byte[] sendContent;

    @DatabaseField
    private String metatag;

    @DatabaseField(columnName = "submetatag")
    private String subMetaTag;

    @DatabaseField
    private String tag;

    @DatabaseField
    private int fromId;

    @DatabaseField
    private int timestamp;

    @DatabaseField(defaultValue = "0")
    private int usage;

    public void setMsgid(Long msgid) {
        this.msgid = msgid;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setSendContent(byte[] sendContent) {
        this.sendContent = sendContent;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public void setSubMetaTag(String subMetaTag) {
        this.subMetaTag = subMetaTag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }
}
