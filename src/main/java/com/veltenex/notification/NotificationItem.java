package com.veltenex.notification;

import android.content.Intent;

/**
 * One thing to tell the user in the status bar. The id names its source (a user, group or club id,
 * as text), the type its kind: 0 and 6 messages, 1 friends, 10 clubs, 11 system, others their own.
 */
public final class NotificationItem {
	String id = "";
	int type;
	String title;
	String message;
	Intent intent;
	boolean cancelable = true;
	boolean autoCancel = true;
	String filePath;
	long time = System.currentTimeMillis();

	NotificationItem() {
	}

	public static NotificationBuilder builder() {
		return NotificationBuilder.newBuilder();
	}

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public Intent getIntent() {
		return intent;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public boolean isAutoCancel() {
		return autoCancel;
	}

	public String getFilePath() {
		return filePath;
	}

	public long getTime() {
		return time;
	}
}
