package com.zalsabex.ui.view.chat;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/** A message came in from the server: the list is read again. */
final class MessageReceivedListener extends MainThreadListener {
    final BTChatView view;

    MessageReceivedListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (view.viewHost != null) {
            view.reloadHistory();
        }
    }
}
