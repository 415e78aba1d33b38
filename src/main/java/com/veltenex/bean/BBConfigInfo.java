package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A stored setting (a chat configuration) keyed by its session id.
 */
@DatabaseTable(tableName = "bb_config_info")
public class BBConfigInfo {

    @DatabaseField(columnName = "session_id", id = true)
    private String sessionId;

    @DatabaseField
    private String content;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
