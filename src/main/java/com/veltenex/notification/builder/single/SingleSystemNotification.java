package com.veltenex.notification.builder.single;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.veltenex.notification.NotificationItem;

/** A notice of the app itself: silent, and it stays until opened. */
public final class SingleSystemNotification extends SingleNotification {
	public SingleSystemNotification(NotificationItem item) {
		super(item);
	}

	@Override
	protected void fillBuilder(NotificationCompat.Builder builder, Context context) {
		super.fillBuilder(builder, context);
		builder.setAutoCancel(true).setOnlyAlertOnce(true);
	}
}
