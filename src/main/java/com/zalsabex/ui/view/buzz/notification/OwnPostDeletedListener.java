package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.list.IdListEvent;

/**
 * The user deleted posts of his: their notifications leave the list.
 */
final class OwnPostDeletedListener extends MainThreadListener {
    final BBDLNotificationView owner;

    OwnPostDeletedListener(BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event instanceof IdListEvent && owner.listManager != null) {
            owner.listManager.removeItems(((IdListEvent) event).itemIds);
        }
    }
}
