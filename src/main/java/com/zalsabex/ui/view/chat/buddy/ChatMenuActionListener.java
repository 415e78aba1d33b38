package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/** The action bar button of a buddy chat: opens the chat settings. */
final class ChatMenuActionListener extends BadgeItem {
    final BTBuddyChatView view;

    ChatMenuActionListener(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View badgeView) {
        BTBuddyChatConfigActivity.start(view.getContext(), (int) view.chatId, view.getEventSessionID());
    }
}
