/*
 * When called back, asks the chat view's topic panel to update itself, and does nothing while that
 * panel is null.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.base.SimpleCallback;

final class DiscussionChatListener implements SimpleCallback {
    final BTDiscussionChatView chatView;

    DiscussionChatListener(BTDiscussionChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onCallback() {
        if (this.chatView.topicPanel != null) this.chatView.topicPanel.update();
    }
}
