package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The chat's messages were loaded: the list is read again. */
final class PendingLoadHandler implements ActionHandler {
    final BTChatView view;

    PendingLoadHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.reloadHistory();
        }
    }
}
