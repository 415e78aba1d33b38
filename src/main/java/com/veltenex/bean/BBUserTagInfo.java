package com.veltenex.bean;

/**
 * A mention of a user in a chat text: where "@name" stands and how long it is.
 */
public class BBUserTagInfo {

    private final int userId;

    private final int offset;

    private final int length;

    public BBUserTagInfo(int userId, int offset, int length) {
        this.userId = userId;
        this.offset = offset;
        this.length = length;
    }

    public int getUserId() {
        return userId;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
