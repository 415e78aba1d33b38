package com.veltenex.notification;

import com.veltenex.notification.builder.group.GroupNotification;
import com.veltenex.notification.builder.single.SingleNotification;

import java.util.List;

/** Chooses the notification shown for one item, or for several items of one kind. */
public interface NotificationHandler {
	SingleNotification build(NotificationItem item);

	GroupNotification build(NotificationItem last, List<NotificationItem> items);
}
