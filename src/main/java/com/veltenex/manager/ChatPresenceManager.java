package com.veltenex.manager;

/**
 * The buddy whose chat is on screen: a chat from him raises no notification while it shows.
 */
public final class ChatPresenceManager {
    private static final ChatPresenceManager instance = new ChatPresenceManager();

    private volatile int activeChat;

    public static ChatPresenceManager getInstance() {
        return instance;
    }

    private ChatPresenceManager() {
    }

    public void setActiveChat(int userId) {
        activeChat = userId;
    }

    /** Only the chat that is active is cleared, so a newer screen's chat stays. */
    public void clearActiveChat(int userId) {
        if (activeChat == userId) {
            activeChat = 0;
        }
    }

    public boolean isActiveChat(int userId) {
        return userId != 0 && activeChat == userId;
    }
}
