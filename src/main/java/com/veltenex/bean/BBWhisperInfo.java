package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Whisper (self-destructing) state of one message, keyed by the message id and the kind of chat:
 * "12_chat" for buddy message 12, "12_discussion" for group message 12.
 */
@DatabaseTable(tableName = "bb_whisper_info")
public class BBWhisperInfo {

    @DatabaseField(columnName = "chat_id", id = true)
    private String chatId;

    @DatabaseField(columnName = "start_time", defaultValue = "0")
    private long startTime;

    @DatabaseField
    private int status;

    @DatabaseField(defaultValue = "10")
    private int timer = 10;

    /**
     * chatType 0 is a buddy chat, any other a discussion.
     */
    public static String generateQueryId(long chatId, int chatType) {
        return chatId + (chatType == 0 ? "_chat" : "_discussion");
    }

    public void setChatId(long chatId, int chatType) {
        this.chatId = generateQueryId(chatId, chatType);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }
}
