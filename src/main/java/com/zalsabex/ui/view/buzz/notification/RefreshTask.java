package com.zalsabex.ui.view.buzz.notification;

import java.util.Collections;

/**
 * Shows the cells again, newest first.
 */
final class RefreshTask implements Runnable {
    final NotificationListManager manager;

    RefreshTask(NotificationListManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Collections.sort(manager.items);
        manager.adapter.notifyDataSetChanged();
    }
}
