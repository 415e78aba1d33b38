package com.zalsabex.ui.view.chat;

import android.view.View;

/** Switches the input to hold-to-talk. */
final class VoiceNoteClickListener implements View.OnClickListener {
    final BTChatView view;

    VoiceNoteClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showVoiceNoteMenu();
    }
}
