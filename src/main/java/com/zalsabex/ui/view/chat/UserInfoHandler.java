package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** A user's profile arrived: the list shows the new names and avatars. */
final class UserInfoHandler implements ActionHandler {
    final BTChatView view;

    UserInfoHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
