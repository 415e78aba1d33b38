/*
 * Handles "buzz_comments_deleted" by removing the described notifications from versionManager
 * first and then from the shown list.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.dailylife.NotificationDeleteInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;

final class CommentDeletedListener extends MainThreadListener {
    final BBDLNotificationView owner;

    CommentDeletedListener(final BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void onEvent(final Event2 event) {
        if (event != null && event.data instanceof NotificationDeleteInfo) {
            NotificationDeleteInfo deleteInfo = (NotificationDeleteInfo) event.data;
            long notificationId = deleteInfo.notificationId;
            // A zero notification id means the delete targets a whole item. With false,
            // removeItemsByItemId keeps cells whose notification id equals the item id. For item
            // 42, a cell with notification 42 stays and a cell with notification 7 is removed.
            if (notificationId == 0) {
                long itemId = deleteInfo.itemId;
                UserDatabaseManager.getInstance().versionManager.deleteByItemId(itemId, false);
                owner.listManager.removeItemsByItemId(itemId, false);
            } else {
                UserDatabaseManager.getInstance().versionManager.deleteInfo(notificationId);
                owner.listManager.removeNotification(notificationId);
            }
        }
    }
}
