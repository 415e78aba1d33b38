package com.veltenex.bean;

import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One message of a buddy chat, keyed by message id. A message of type 1 is a whisper message; its
 * whisper state is kept in {@link BBWhisperInfo}.
 */
@DatabaseTable(tableName = "bb_chat_msg_info")
public class BBBuddyChat {

    @DatabaseField(columnName = "msgid", id = true)
    private Long msgid;

    @DatabaseField(columnName = "userid", foreign = true, foreignAutoRefresh = true)
    private BBUserInfo userInfo;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField
    private String metatag;

    @DatabaseField(columnName = "submetatag")
    private String subMetaTag;

    /** When the message was made here, in milliseconds; the store orders and pages chats by it. */
    @DatabaseField
    private long createtime = TimeUtil.currentTimeMillis();

    @DatabaseField
    private int fromId;

    @DatabaseField
    private int timestamp;

    @DatabaseField
    private int type;

    @DatabaseField(defaultValue = "-1")
    private int state = -1;

    private String appKey;

    private String tag;

    private byte[] sendContent;

    private BBWhisperInfo whisperInfo;

    public Long getMsgid() {
        return msgid;
    }

    public void setMsgid(Long msgid) {
        this.msgid = msgid;
    }

    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserId() {
        return userInfo == null ? 0 : userInfo.getUserId();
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

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTag() {
        return tag;
    }

    public byte[] getSendContent() {
        return sendContent;
    }

    public void setSendContent(byte[] sendContent) {
        this.sendContent = sendContent;
    }

    public boolean isWhisperType() {
        return type == 1;
    }

    /**
     * Messages of the game message center carry the "ex.gamemsg.r" tag.
     */
    public boolean isGameMessageCenterMessage() {
        return "ex.gamemsg.r".equals(metatag);
    }

    /**
     * Read from the database, or created with the default timer, on first use.
     */
    public BBWhisperInfo getWhisperInfo() {
        if (whisperInfo == null) {
            whisperInfo = UserDatabaseManager.getInstance().getOrCreateWhisperInfo(msgid, 0);
            if (whisperInfo == null) {
                whisperInfo = new BBWhisperInfo();
                whisperInfo.setChatId(msgid, 0);
            }
        }
        return whisperInfo;
    }

    public int getWhisper() {
        return getWhisperInfo().getStatus();
    }

    public int getWhisperTimer() {
        return getWhisperInfo().getTimer();
    }

    public void setWhisperTimer(int timer) {
        getWhisperInfo().setTimer(timer);
    }
}
