package com.zalsabex.ui.view.chat.discussion;

/**
 * Shows the session's new title.
 */
final class ReloadWithKeyTask implements Runnable {
    final BTGroupChatView chatView;
    final String title;

    ReloadWithKeyTask(BTGroupChatView chatView, String title) {
        this.chatView = chatView;
        this.title = title;
    }

    @Override
    public final void run() {
        chatView.setCaption(title);
    }
}
