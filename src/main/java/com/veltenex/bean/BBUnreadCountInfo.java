package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The unread count of a session ("buddy.5", "group.7", "sticker_package.x", ...).
 */
@DatabaseTable(tableName = "bb_unread_count_info")
public class BBUnreadCountInfo {

    @DatabaseField(id = true)
    private String sessionId;

    @DatabaseField(defaultValue = "0")
    private int count;

    BBUnreadCountInfo() {
    }

    public BBUnreadCountInfo(String sessionId, int count) {
        this.sessionId = sessionId;
        this.count = count;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getCount() {
        return count;
    }
}
