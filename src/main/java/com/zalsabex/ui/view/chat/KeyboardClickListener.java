package com.zalsabex.ui.view.chat;

import android.view.View;

/** Back from hold-to-talk to typing. */
final class KeyboardClickListener implements View.OnClickListener {
    final BTChatView view;

    KeyboardClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showTextInputMenu();
    }
}
