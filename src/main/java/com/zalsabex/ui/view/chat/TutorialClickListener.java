package com.zalsabex.ui.view.chat;

import android.view.View;

/** A tap on the whisper tutorial closes it. */
final class TutorialClickListener implements View.OnClickListener {
    final BTChatView view;

    TutorialClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.removeTutorialView();
    }
}
