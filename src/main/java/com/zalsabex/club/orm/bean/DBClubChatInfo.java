package com.zalsabex.club.orm.bean;

import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One message of a club chat, keyed by message id. The states are those of a group chat message:
 * -1 not set up yet, 8 an id that arrived without its body, 0 being sent, 1 acknowledged by the
 * server, 3 a failed send. Type 1 is a whisper message (whisper chat type 2).
 */
@DatabaseTable(tableName = "club_chat_msg_info")
public class DBClubChatInfo {

    @DatabaseField(columnName = "msgid", id = true)
    private long msgid;

    @DatabaseField(columnName = "clubid", index = true)
    private int clubid;

    @DatabaseField(columnName = "fromid")
    private int fromId;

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

    @DatabaseField(defaultValue = "-1")
    private int state = -1;

    @DatabaseField(columnName = "display_order", defaultValue = "0")
    private int displayOrder;

    private String appKey;

    private BBWhisperInfo whisperInfo;

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public int getClubid() {
        return clubid;
    }

    public void setClubid(int clubid) {
        this.clubid = clubid;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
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
        return BBWhisperInfo.generateQueryId(msgid, 2);
    }

    /**
     * Read from the database, or created with the default timer, on first use.
     */
    public BBWhisperInfo getWhisperInfo() {
        if (whisperInfo == null) {
            whisperInfo = UserDatabaseManager.getInstance().getOrCreateWhisperInfo(msgid, 2);
            if (whisperInfo == null) {
                whisperInfo = new BBWhisperInfo();
                whisperInfo.setChatId(msgid, 2);
            }
        }
        return whisperInfo;
    }
}
