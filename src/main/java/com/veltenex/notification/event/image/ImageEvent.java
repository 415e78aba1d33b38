package com.veltenex.notification.event.image;

import com.veltenex.event.Event2;

/**
 * A new image arrived in a chat session ("ui_receive_new_image" on the UI bus).
 */
public final class ImageEvent extends Event2 {
    public final String sessionId;

    public ImageEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
