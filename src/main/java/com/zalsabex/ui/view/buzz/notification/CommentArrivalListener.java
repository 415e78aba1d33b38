/*
 * On "on_buzz_related_comment_arrival", takes the Long notification id from the event, rebuilds
 * the list through reloadFromNotification, then posts "buzz_updates_refreshed".
 */
package com.zalsabex.ui.view.buzz.notification;

import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;

final class CommentArrivalListener extends MainThreadListener {
    final BBDLNotificationView owner;

    CommentArrivalListener(final BBDLNotificationView view) {
        owner = view;
    }

    @Override
    public final void onEvent(final Event2 event) {
        if (event != null && event.data instanceof Long) {
            long notificationId = (Long) event.data;
            if (owner.listManager != null) {
                BBDailyNotificationInfo notificationInfo = UserDatabaseManager.getInstance().versionManager.findInfo(notificationId);
                // reloadFromNotification ignores a null result from findInfo. Otherwise it
                // refetches notifications since the last cell's timestamp, or since this
                // notification's timestamp when the list is empty, clears every cell and adds the
                // fetched ones.
                owner.listManager.reloadFromNotification(notificationInfo);
            }
            // Posted whenever the data is a Long, even while listManager is still null.
            EventBus2.getInstance().post("buzz_updates_refreshed", (Event2) null);
        }
    }
}
