package com.veltenex.notification.builder.group;

import android.content.Intent;

import com.veltenex.notification.NotificationItem;

import java.util.List;

/** Several messages of one chat: titled by the chat, opening it. */
public final class GroupMessageNotification extends GroupNotification {
	public GroupMessageNotification(NotificationItem last, List<NotificationItem> items, int subCount) {
		super(last, items, subCount);
	}

	@Override
	protected Intent createIntent() {
		return actionBar.getIntent() != null ? actionBar.getIntent() : super.createIntent();
	}

	@Override
	protected String getTitle() {
		return actionBar.getTitle() != null ? actionBar.getTitle() : super.getTitle();
	}
}
