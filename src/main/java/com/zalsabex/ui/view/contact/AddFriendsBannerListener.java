package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.session.chat.ChatSessionManager;

/**
 * The banner shown without buddies opens the add-buddy screen (contact entry 2).
 */
final class AddFriendsBannerListener implements View.OnClickListener {
    final BTContactView view;

    AddFriendsBannerListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ChatSessionManager.getInstance().getContactEntrySignal().fire(Integer.valueOf(2));
    }
}
