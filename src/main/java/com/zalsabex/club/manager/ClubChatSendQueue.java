package com.zalsabex.club.manager;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.queue.MessageQueue;

/**
 * Resend queue for club chat messages, keyed by message id: sent again until the server acks it
 * (162/10); a message that times out is stored as failed (state 3).
 */
final class ClubChatSendQueue extends MessageQueue {
    private static final ClubChatSendQueue instance = new ClubChatSendQueue();

    static ClubChatSendQueue getInstance() {
        return instance;
    }

    private ClubChatSendQueue() {
    }

    @Override
    protected boolean __isItemValid(Object item) {
        return !((DBClubChatInfo) item).isExpiry();
    }

    @Override
    protected void __send(Object item) {
        BBClubChatProxyManager.sendChatMessage((DBClubChatInfo) item);
    }

    @Override
    protected void _onItemShutdown(Object item) {
        markFailed((DBClubChatInfo) item);
    }

    @Override
    protected void _onItemTimeout(Object item) {
        markFailed((DBClubChatInfo) item);
    }

    void markFailed(DBClubChatInfo chat) {
        chat.setState(3);
        DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
        removeMsg(chat.getMsgid());
    }

    @Override
    protected void __onNonFatalError() {
        FileCacheManager.getInstance().reset();
    }
}
