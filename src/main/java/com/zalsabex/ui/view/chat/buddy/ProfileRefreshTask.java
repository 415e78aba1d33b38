package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.session.ChatManager;

/** Shows the buddy's current name as the title. */
final class ProfileRefreshTask implements Runnable {
    final BTBuddyChatView view;
    final int buddyId;

    ProfileRefreshTask(BTBuddyChatView view, int buddyId) {
        this.view = view;
        this.buddyId = buddyId;
    }

    @Override
    public final void run() {
        view.setCaption(ChatManager.getInstance().getLastText(buddyId));
    }
}
