package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

/**
 * An entry of the recent chats list, keyed by session: "u.5" for the chat with user 5, "d.7" for
 * group 7. content holds the 8-byte id of the message shown, title its preview.
 */
@DatabaseTable(tableName = "bb_recent_info")
public class BBRecentInfo {
    public static final int OPTION_ALWAYS_ON_TOP = 1;

    @DatabaseField(columnName = "session_id", id = true)
    private String sessionId;

    @DatabaseField
    private String metatag;

    @DatabaseField
    private String title;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(defaultValue = "0")
    private long timestamp;

    @DatabaseField(defaultValue = "0")
    private int option;

    /**
     * Entries kept on top come first, then the newest.
     */
    public static class BBRecentInfoComparable implements Comparator<BBRecentInfo> {
        @Override
        public int compare(BBRecentInfo lhs, BBRecentInfo rhs) {
            boolean lhsTop = (lhs.option & OPTION_ALWAYS_ON_TOP) != 0;
            boolean rhsTop = (rhs.option & OPTION_ALWAYS_ON_TOP) != 0;
            if (lhsTop != rhsTop) {
                return lhsTop ? -1 : 1;
            }
            return Long.compare(rhs.timestamp, lhs.timestamp);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The id after the session prefix: "5" for "u.5".
     */
    public String getNumericSessionId() {
        return sessionId.substring(sessionId.indexOf('.') + 1);
    }

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
