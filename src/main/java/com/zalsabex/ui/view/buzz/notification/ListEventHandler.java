package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.ActionHandler;

/**
 * The stored notifications changed elsewhere: the ones no longer stored leave the list.
 */
final class ListEventHandler implements ActionHandler {
    final BBDLNotificationView owner;

    ListEventHandler(BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void fire(Object data) {
        owner.listManager.removeDeletedEntries();
    }
}
