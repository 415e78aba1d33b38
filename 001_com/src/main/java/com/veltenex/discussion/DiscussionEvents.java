package com.veltenex.discussion;

import com.veltenex.event.EventChannel;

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

    private DiscussionEvents() {
    }

    private EventChannel chatStateChannel;

    public EventChannel getChatStateChannel() {
        if (chatStateChannel == null) {
            chatStateChannel = new EventChannel("__onChatMsgStateChanged");
        }
        return chatStateChannel;
    }

    private EventChannel uiChannel;

    public EventChannel getUiChannel() {
        if (uiChannel == null) {
            uiChannel = new EventChannel("onUIEvent");
        }
        return uiChannel;
    }

    private EventChannel avatarPressChannel;

    public EventChannel getAvatarPressChannel() {
        if (avatarPressChannel == null) {
            avatarPressChannel = new EventChannel("__onAvatarLongPress");
        }
        return avatarPressChannel;
    }

}
