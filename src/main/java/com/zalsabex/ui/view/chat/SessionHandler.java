package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The chat session changed: its title and messages are read again. */
final class SessionHandler implements ActionHandler {
    final BTChatView view;

    SessionHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshSession();
        view.reloadHistory();
        }
    }
}
