package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A location was found for an address: the list is redrawn. */
final class IpToLocationHandler implements ActionHandler {
    final BTChatView view;

    IpToLocationHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
