package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The connection changed: the title bar is built again. */
final class NetworkHandler implements ActionHandler {
    final BTChatView view;

    NetworkHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
