package com.zalsabex.ui.view.chat;

import android.view.View;

/** The media button opens or closes the chat menu (album, camera, location, ...). */
final class MediaClickListener implements View.OnClickListener {
    final BTChatView view;

    MediaClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.toggleChatMenu(0);
    }
}
