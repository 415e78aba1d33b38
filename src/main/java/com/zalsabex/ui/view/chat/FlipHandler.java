package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A flip arrived: the title bar is built again. */
final class FlipHandler implements ActionHandler {
    final BTChatView view;

    FlipHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
