/*
 * On an acknowledged notification, re-checks unread bar notifications through the hive view on the
 * main thread.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

final class NotificationListener extends MainThreadListener{
	final BTHiveView hiveView;
	NotificationListener(BTHiveView view)
	{
		super();
        hiveView = view;
	}
    @Override
    public final void onEvent(Event2 event) {
        hiveView.refreshNotification();
    }
}
