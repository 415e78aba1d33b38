package com.zalsabex.club.manager;

/**
 * Club chat messages fetched through the chat server. Tracks whether the offline club messages of
 * this connection have all arrived (the server's message end for club chats).
 */
public final class BBClubChatProxyManager {
    private static final BBClubChatProxyManager instance = new BBClubChatProxyManager();

    private volatile boolean offlineMessageEnd;

    private BBClubChatProxyManager() {
    }

    public static BBClubChatProxyManager getInstance() {
        return instance;
    }

    /** Cleared when the connection drops, so the next login waits for the offline messages again. */
    public void setOfflineMessageEnd(boolean offlineMessageEnd) {
        this.offlineMessageEnd = offlineMessageEnd;
    }

    public void onOfflineMessageEnd() {
        setOfflineMessageEnd(true);
    }
}
