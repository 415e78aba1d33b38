package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.HistoryLoader;

/** The message list was pulled at its top: the chat's messages are read again, all at once. */
final class ChatListListener implements HistoryLoader {
    final BTChatView view;

    ChatListListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final boolean loadMore() {
        view.reloadHistory();
        return false;
    }

    @Override
    public final void setReachedEnd(boolean reachedEnd) {
    }
}
