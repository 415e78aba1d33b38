package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;

/** The "+" beside the buddy's avatar starts a group chat with him and the buddies picked next. */
final class AddAvatarClickListener implements View.OnClickListener {
    final BTBuddyChatConfigView view;

    AddAvatarClickListener(BTBuddyChatConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTChatCreateActivity.startExcluding(view.getActivity(), view.userId);
    }
}
