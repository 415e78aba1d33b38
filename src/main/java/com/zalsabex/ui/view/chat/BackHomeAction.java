package com.zalsabex.ui.view.chat;

import android.view.View;

/** The action bar's home button leaves the chat. */
final class BackHomeAction implements View.OnClickListener {
    final BTChatView view;

    BackHomeAction(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.hideKeyboardIfVisible();
        view.finishActivity();
    }
}
