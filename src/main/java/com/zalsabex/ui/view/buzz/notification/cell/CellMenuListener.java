/*
 * Ignores which item was picked and fires the owning cell's notificationId on the notification
 * event registry, where BBDLNotificationView has registered its NotificationDeleteListener.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.MenuItemSelectionListener;

final class CellMenuListener implements MenuItemSelectionListener {
    final NotificationCell owner;

    CellMenuListener(final NotificationCell cell) {
        owner = cell;
    }

    @Override
    public final void onMenuItemClick(final Object data) {
        // notificationId is set in onBindData, so this fires the id from the cell's latest bind.
        ChatBridge.getInstance().notificationBridge.getEventRegistry().fire(owner.notificationId);
    }
}
