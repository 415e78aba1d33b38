package com.veltenex.video;

/**
 * A video call request: who it comes from and the token it carries.
 */
public final class VideoCallInfo {
    public int userId;
    public String parameter;
}
