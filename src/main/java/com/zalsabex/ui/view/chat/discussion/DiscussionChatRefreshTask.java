package com.zalsabex.ui.view.chat.discussion;

final class DiscussionChatRefreshTask implements Runnable {
    final BTDiscussionChatView chatView;

    DiscussionChatRefreshTask(BTDiscussionChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        // The data change is signalled before the topic panel is updated.
        chatView.viewHost.refresh();
        BTDiscussionChatView.showTopicPanel(chatView);
    }
}
