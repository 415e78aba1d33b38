package com.zalsabex.ui.view.chat.discussion;

/**
 * Redraws the messages shown.
 */
final class RefreshViewTask implements Runnable {
    final BTGroupChatView chatView;

    RefreshViewTask(BTGroupChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        if (chatView.viewHost != null) {
            chatView.viewHost.refresh();
        }
    }
}
