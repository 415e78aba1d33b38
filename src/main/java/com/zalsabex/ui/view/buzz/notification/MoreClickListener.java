package com.zalsabex.ui.view.buzz.notification;

import android.view.View;

/**
 * The footer shows the notifications already read.
 */
final class MoreClickListener implements View.OnClickListener {
    final NotificationListManager manager;

    MoreClickListener(NotificationListManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        manager.loadOlderNotifications();
    }
}
