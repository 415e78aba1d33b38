package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** The session is logged in again: messages that failed are sent again. */
final class AuthedHandler implements ActionHandler {
    final BTChatView view;

    AuthedHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.resendFailed();
        }
    }
}
