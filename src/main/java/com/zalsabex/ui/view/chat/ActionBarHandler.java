package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The title bar must change: it is built again. */
final class ActionBarHandler implements ActionHandler {
    final BTChatView view;

    ActionBarHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
