package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** Unread counts changed: the list is redrawn. */
final class UnreadHandler implements ActionHandler {
    final BTChatView view;

    UnreadHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
