package com.veltenex.notification;

import android.content.Intent;

public final class NotificationBuilder {
	private final NotificationItem item = new NotificationItem();

	public static NotificationBuilder newBuilder() {
		return new NotificationBuilder();
	}

	public NotificationBuilder setId(long id) {
		item.id = String.valueOf(id);
		return this;
	}

	public NotificationBuilder setType(int type) {
		item.type = type;
		return this;
	}

	public NotificationBuilder setTitle(String title) {
		item.title = title;
		return this;
	}

	public NotificationBuilder setMessage(String message) {
		item.message = message;
		return this;
	}

	public NotificationBuilder setIntent(Intent intent) {
		item.intent = intent;
		return this;
	}

	public NotificationBuilder setCancelable(boolean cancelable) {
		item.cancelable = cancelable;
		return this;
	}

	public NotificationBuilder setAutoCancel(boolean autoCancel) {
		item.autoCancel = autoCancel;
		return this;
	}

	public NotificationBuilder setFilePath(String filePath) {
		item.filePath = filePath;
		return this;
	}

	public NotificationItem build() {
		return item;
	}
}
