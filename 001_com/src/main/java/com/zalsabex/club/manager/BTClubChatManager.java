package com.zalsabex.club.manager;

/**
 * Club chats of this user. The club chat store and sender are not in the tree yet (job C14), so no
 * club message can be pending a resend.
 */
public final class BTClubChatManager {
    private static final BTClubChatManager instance = new BTClubChatManager();

    private BTClubChatManager() {
    }

    public static BTClubChatManager getInstance() {
        return instance;
    }

    public void retrySendingMessage() {
    }

    /** Clearing the chat history: no club chat is stored. */
    public void clearAllHistory() {
    }
}
