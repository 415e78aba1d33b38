package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The network is gone: the title bar is built again. */
final class NetworkUnavailableHandler implements ActionHandler {
    final BTChatView view;

    NetworkUnavailableHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
