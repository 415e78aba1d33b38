package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A user was blocked or unblocked: the title bar is built again. */
final class BlockHandler implements ActionHandler {
    final BTChatView view;

    BlockHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.refreshActionBar();
        }
    }
}
