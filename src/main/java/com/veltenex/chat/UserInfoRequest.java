package com.veltenex.chat;

/**
 * A profile the server sent (command 112) for a request: the request's id and the user's id,
 * carried by the "user_info_arrive" event.
 */
public final class UserInfoRequest {
    final int requestId;
    Integer userId;

    public UserInfoRequest(int requestId) {
        this.requestId = requestId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
