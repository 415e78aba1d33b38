package com.veltenex.bean;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One message of a group chat (discussion), keyed by message id. State -1 marks a message not set
 * up yet, 8 one whose id arrived without its body, 0 one being sent, 1 one the server acknowledged,
 * 3 a failed send and 6 a received one. Type 1 is a whisper message.
 */
@DatabaseTable(tableName = "bb_discussion_chat_msg_info")
public class BBDiscussionChat {

    @DatabaseField(columnName = "msgid", id = true)
    private long msgid;

    @DatabaseField(columnName = "discussionid", index = true)
    private long discussionid;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField
    private String metatag;

    @DatabaseField(columnName = "submetatag")
    private String subMetaTag;

    @DatabaseField
    private long createtime;

    @DatabaseField
    private int timestamp;

    @DatabaseField
    private int type;

    @DatabaseField
    private int userId;

    @DatabaseField(defaultValue = "-1")
    private int state = -1;

    @DatabaseField(columnName = "display_order", defaultValue = "0")
    private int displayOrder;

    private String appKey;

    private byte[] sendContent;

    private BBWhisperInfo whisperInfo;

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public long getDiscussionid() {
        return discussionid;
    }

    public void setDiscussionid(long discussionid) {
        this.discussionid = discussionid;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public String getSubMetaTag() {
        return subMetaTag;
    }

    public void setSubMetaTag(String subMetaTag) {
        this.subMetaTag = subMetaTag;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BBUserInfo getUserInfo() {
        return AvatarManager.getInstance().getUserInfo(userId);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public byte[] getSendContent() {
        return sendContent;
    }

    public void setSendContent(byte[] sendContent) {
        this.sendContent = sendContent;
    }

    public boolean isReceiveIdOnly() {
        return state == 8;
    }

    public boolean isInSendingState() {
        return state == 0;
    }

    /**
     * A message stamped more than 600 s away from now, either way, can no longer be sent.
     */
    public boolean isExpiry() {
        return Math.abs(TimeUtil.now() - timestamp) > 600;
    }

    public boolean isWhisperType() {
        return type == 1;
    }

    public String getWhisperMessageKey() {
        return BBWhisperInfo.generateQueryId(msgid, 1);
    }

    /**
     * Read from the database, or created with the default timer, on first use.
     */
    public BBWhisperInfo getWhisperInfo() {
        if (whisperInfo == null) {
            whisperInfo = UserDatabaseManager.getInstance().getOrCreateWhisperInfo(msgid, 1);
            if (whisperInfo == null) {
                whisperInfo = new BBWhisperInfo();
                whisperInfo.setChatId(msgid, 1);
            }
        }
        return whisperInfo;
    }

    public int getWhisper() {
        return getWhisperInfo().getStatus();
    }

    public void setWhisper(int whisper) {
        getWhisperInfo().setStatus(whisper);
    }

    public int getWhisperTimer() {
        return getWhisperInfo().getTimer();
    }

    public void setWhisperTimer(int timer) {
        getWhisperInfo().setTimer(timer);
    }

    public void setWhisperStartTime(long startTime) {
        getWhisperInfo().setStartTime(startTime);
    }
}
