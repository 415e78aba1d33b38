/*
 * Receives the notification id fired by a cell's delete menu, removes that entry from
 * versionManager, then drops the first matching cell from the list and schedules a refresh.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.ActionHandler;
import com.veltenex.orm.main.UserDatabaseManager;

final class NotificationDeleteListener implements ActionHandler {
    final BBDLNotificationView owner;

    NotificationDeleteListener(final BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void fire(final Object data) {
        if (data != null) {
            // delete the entry
            long notificationId = ((Long) data).longValue();
            UserDatabaseManager.getInstance().versionManager.deleteInfo(notificationId);
            // delete it here
            owner.listManager.removeNotification(notificationId);
        }
    }
}
