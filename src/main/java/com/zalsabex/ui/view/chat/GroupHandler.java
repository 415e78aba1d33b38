package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A group changed: its title and messages are read again. */
final class GroupHandler implements ActionHandler {
    final BTChatView view;

    GroupHandler(BTChatView view) {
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
