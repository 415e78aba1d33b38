package com.veltenex.notification.builder.single;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.R;
import com.veltenex.notification.NotificationItem;
import com.veltenex.util.ResourceUtils;

/** The notification of one item: its title (else the app name), its text and its intent. */
public class SingleNotification {
	protected final NotificationItem item;

	public SingleNotification(NotificationItem item) {
		this.item = item;
	}

	protected Intent createIntent() {
		return item.getIntent();
	}

	protected void fillBuilder(NotificationCompat.Builder builder, Context context) {
		String title = item.getTitle() != null ? item.getTitle() : ResourceUtils.getString(R.string.title_app_name);
		builder.setSmallIcon(R.drawable.logo).setContentTitle(title).setContentText(item.getMessage())
				.setTicker(item.getMessage()).setWhen(item.getTime()).setAutoCancel(item.isAutoCancel())
				.setOngoing(!item.isCancelable());
		Intent intent = createIntent();
		if (intent != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, (int) item.getTime(), intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
	}

	public final Notification build(Context context) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		fillBuilder(builder, context);
		return builder.build();
	}
}
