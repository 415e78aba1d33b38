package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.ActionHandler;

/** A buddy's status changed: the status line under the title is redrawn. */
final class BuddyStatusActionHandler implements ActionHandler {
    final BTBuddyChatView view;

    BuddyStatusActionHandler(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.finishIfLoggedOut();
    }
}
