package com.zalsabex.ui.view.chat;

import android.view.View;

/** The send button sends what is typed. */
final class SendClickListener implements View.OnClickListener {
    final BTChatView view;

    SendClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.sendTextMessage();
    }
}
