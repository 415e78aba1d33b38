package com.veltenex.notification.builder.single;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.veltenex.notification.NotificationItem;

/** A friend request or a new friend. */
public final class SingleFriendNotification extends SingleNotification {
	public SingleFriendNotification(NotificationItem item) {
		super(item);
	}

	@Override
	protected void fillBuilder(NotificationCompat.Builder builder, Context context) {
		super.fillBuilder(builder, context);
		builder.setDefaults(Notification.DEFAULT_SOUND);
	}
}
