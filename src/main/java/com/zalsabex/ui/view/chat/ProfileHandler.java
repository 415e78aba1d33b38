package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A profile changed: the title bar is built again. */
final class ProfileHandler implements ActionHandler {
    final BTChatView view;

    ProfileHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
