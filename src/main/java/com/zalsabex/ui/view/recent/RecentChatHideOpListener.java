package com.zalsabex.ui.view.recent;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/** The list is loaded: the loading indicator shown at start goes. */
final class RecentChatHideOpListener extends MainThreadListener {
    final BTRecentChatView view;

    RecentChatHideOpListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view._hideOp();
    }
}
