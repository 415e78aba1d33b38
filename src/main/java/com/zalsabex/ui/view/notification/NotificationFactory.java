/*
 * Maps notification items to builders by their type. For a group, the distinct item ids are
 * counted first: only when every item shares one id does the last item's type pick a specialised
 * group builder, and the count is passed along as the sub-count. Single items are matched on type
 * alone, with a generic builder for any other type.
 */
package com.zalsabex.ui.view.notification;

import com.zalsabex.ui.view.notification.club.ClubIntentNotification;
import com.zalsabex.ui.view.notification.club.ClubNotification;
import com.veltenex.notification.NotificationHandler;
import com.veltenex.notification.NotificationItem;
import com.veltenex.notification.builder.single.SingleFriendNotification;
import com.veltenex.notification.builder.single.SingleMessageNotification;
import com.veltenex.notification.builder.single.SingleNotification;
import com.veltenex.notification.builder.single.SingleSystemNotification;
import com.veltenex.notification.builder.group.GroupFriendNotification;
import com.veltenex.notification.builder.group.GroupMessageNotification;
import com.veltenex.notification.builder.group.GroupNotification;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the notification type for single and grouped notification items.
 */
public final class NotificationFactory implements NotificationHandler {
	@Override
	public final GroupNotification build(NotificationItem last, List<NotificationItem> items) {
		GroupNotification notification;
		
		// Duplicates collapse, so three items with ids 5, 5 and 7 give a count of 2 and a plain
		// group.
		final Set<String> ids = new HashSet<String>();
		for (final NotificationItem item : items) {
			ids.add(item.getId());
		}
		
		// An empty list gives 0 ids and takes the plain group branch; in the same-id branch the
		// count passed is always 1.
		final boolean sameId = ids.size() == 1;
		if (!sameId) {
			notification = new GroupNotification(last, items, ids.size());
		} else {
			// The type comes from last only; the other items' types are not checked.
			switch (last.getType()) {
				case 0:
					notification = new GroupMessageNotification(last, items, ids.size());
					break;
				case 1:
					notification = new GroupFriendNotification(last, items, ids.size());
					break;
				case 10: {
					notification = new ClubIntentNotification(last, items, ids.size());
					break;
				}
				default:
					notification = new GroupNotification(last, items, ids.size());
					break;
			}
		}

		return notification;
	}

	@Override
	public final SingleNotification build(NotificationItem item) {
		SingleNotification builder;
		
		switch (item.getType()) {
		case 0:
			builder = new SingleMessageNotification(item);
			break;
		case 1:
			builder = new SingleFriendNotification(item);
			break;
		case 11:
			builder = new SingleSystemNotification(item);
			break;
		// Types 0 and 6 share the message builder.
		case 6:
			builder = new SingleMessageNotification(item);
			break;
		case 10: {
			builder = new ClubNotification(item);
			break;
		}
		default:
			builder = new SingleNotification(item);
			break;
		}
		
		return builder;
	}
}
