package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A buddy went on or off line: the title bar shows it. */
final class PresenceHandler implements ActionHandler {
    final BTChatView view;

    PresenceHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
