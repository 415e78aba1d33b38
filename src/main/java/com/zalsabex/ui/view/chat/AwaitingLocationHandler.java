package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A location is awaited: the list is redrawn. */
final class AwaitingLocationHandler implements ActionHandler {
    final BTChatView view;

    AwaitingLocationHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
