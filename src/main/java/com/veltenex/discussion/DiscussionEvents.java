/*
 * Gives discussion code three separate event channels through one shared instance, so every caller
 * of a given getter receives the same EventSource and can reach the same listeners.
 */
package com.veltenex.discussion;

import com.veltenex.event.EventSource;

/**
 * Each channel is created on first request, and the same instance is returned afterwards.
 */
public final class DiscussionEvents {

    /**
     * Created eagerly, when the class loads.
     */
    private static DiscussionEvents instance = new DiscussionEvents();

    public static DiscussionEvents getInstance() {
        return instance;
    }

    /**
     * Private, so the eagerly built instance is the only object of this class.
     */
    private DiscussionEvents() {
    }

    /**
     * Stays null until its getter first runs, so read it only through getChatStateChannel.
     */
    private EventSource chatStateChannel;

    public EventSource getChatStateChannel() {
        if (chatStateChannel == null) {
            chatStateChannel = new EventSource();
        }
        return chatStateChannel;
    }

    private EventSource uiChannel;

    public EventSource getUiChannel() {
        if (uiChannel == null) {
            uiChannel = new EventSource();
        }
        return uiChannel;
    }

    private EventSource avatarPressChannel;

    public EventSource getAvatarPressChannel() {
        if (avatarPressChannel == null) {
            avatarPressChannel = new EventSource();
        }
        return avatarPressChannel;
    }

}
