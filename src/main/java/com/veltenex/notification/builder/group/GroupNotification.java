package com.veltenex.notification.builder.group;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.R;
import com.veltenex.notification.NotificationItem;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * The notification of several items from subCount sources: the count as text, each item a line,
 * opening the app; actionBar is the latest item.
 */
public class GroupNotification {
	protected final NotificationItem actionBar;
	protected final List<NotificationItem> items;
	protected final int subCount;

	public GroupNotification(NotificationItem last, List<NotificationItem> items, int subCount) {
		this.actionBar = last;
		this.items = items;
		this.subCount = subCount;
	}

	protected Intent createIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalsabex");
	}

	protected String getContentText() {
		return ResourceUtils.getFormattedString(R.string.bt_num_new_message, items.size());
	}

	protected String getTitle() {
		return ResourceUtils.getString(R.string.title_app_name);
	}

	protected void fillBuilder(NotificationCompat.Builder builder, Context context) {
		NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
		for (NotificationItem item : items) {
			style.addLine(item.getTitle() != null ? item.getTitle() + ": " + item.getMessage() : item.getMessage());
		}
		builder.setSmallIcon(R.drawable.logo).setContentTitle(getTitle()).setContentText(getContentText())
				.setTicker(actionBar.getMessage()).setWhen(actionBar.getTime()).setNumber(items.size())
				.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setStyle(style)
				.setContentIntent(PendingIntent.getActivity(context, 0, createIntent(),
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public final Notification build(Context context) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		fillBuilder(builder, context);
		return builder.build();
	}
}
