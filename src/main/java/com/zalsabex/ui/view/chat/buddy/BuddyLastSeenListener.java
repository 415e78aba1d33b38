package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/** Redraws the buddy's status line under the title. */
final class BuddyLastSeenListener extends MainThreadListener {
    final BTBuddyChatView view;

    BuddyLastSeenListener(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view.finishIfLoggedOut();
    }
}
