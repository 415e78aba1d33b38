package com.zalsabex.ui.view.chat.discussion;

/**
 * Reads the session's messages again and shows them.
 */
final class ReloadTask implements Runnable {
    final BTGroupChatView chatView;

    ReloadTask(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        chatView.reloadHistory();
    }
}
