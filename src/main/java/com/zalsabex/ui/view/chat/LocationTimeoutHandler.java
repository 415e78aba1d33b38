package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A location request ran out of time: the list is redrawn without its waiting cell. */
final class LocationTimeoutHandler implements ActionHandler {
    final BTChatView view;

    LocationTimeoutHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
