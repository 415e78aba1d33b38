package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * What is known of a user besides his profile: the friend request state on this side (state) and
 * on his side (remote_state), where he was found (source) and how far away he was.
 */
@DatabaseTable(tableName = "bb_extra_buddy_info")
public class BBExtraBuddyInfo {

    @DatabaseField(columnName = "user_id", id = true)
    private int userId;

    @DatabaseField(defaultValue = "0")
    private int state;

    @DatabaseField(columnName = "remote_state", defaultValue = "0")
    private int remoteState;

    @DatabaseField(defaultValue = "0")
    private int source;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(columnName = "last_update", defaultValue = "0")
    private long lastUpdateTime;

    @DatabaseField(columnName = "request_msg")
    private String requestMessage;

    @DatabaseField(defaultValue = "-1")
    private float distance = -1;

    /**
     * Set while a request of this user is being accepted.
     */
    public boolean acceptingInvitation;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRemoteState() {
        return remoteState;
    }

    public void setRemoteState(int remoteState) {
        this.remoteState = remoteState;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
