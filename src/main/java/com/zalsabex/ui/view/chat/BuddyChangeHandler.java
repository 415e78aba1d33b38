package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A buddy was added or removed: the title bar is built again. */
final class BuddyChangeHandler implements ActionHandler {
    final BTChatView view;

    BuddyChangeHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
