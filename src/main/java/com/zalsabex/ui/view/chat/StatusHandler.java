package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A message changed state: the list is redrawn. */
final class StatusHandler implements ActionHandler {
    final BTChatView view;

    StatusHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
