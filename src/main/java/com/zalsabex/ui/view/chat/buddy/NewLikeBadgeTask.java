package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.LikeConfirmBox;

/** The buddy liked this user since the last visit: the like box shows over the chat. */
final class NewLikeBadgeTask implements Runnable {
    final BTBuddyChatView view;

    NewLikeBadgeTask(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.hintPopup = new LikeConfirmBox(view.getContext(), (int) view.chatId, true);
        view.hintPopup.showPopup(view.m_contentView);
    }
}
