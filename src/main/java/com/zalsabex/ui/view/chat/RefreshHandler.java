package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The chat must be redrawn: the list is read again. */
final class RefreshHandler implements ActionHandler {
    final BTChatView view;

    RefreshHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.reloadHistory();
        }
    }
}
