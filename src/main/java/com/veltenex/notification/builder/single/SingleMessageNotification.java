package com.veltenex.notification.builder.single;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.veltenex.notification.NotificationItem;

/** A new chat message: sound and light as set on the device, the sender as title. */
public final class SingleMessageNotification extends SingleNotification {
	public SingleMessageNotification(NotificationItem item) {
		super(item);
	}

	@Override
	protected void fillBuilder(NotificationCompat.Builder builder, Context context) {
		super.fillBuilder(builder, context);
		builder.setDefaults(Notification.DEFAULT_ALL);
	}
}
