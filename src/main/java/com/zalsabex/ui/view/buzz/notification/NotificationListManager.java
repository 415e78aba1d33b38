package com.zalsabex.ui.view.buzz.notification;

import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.notification.cell.BBDLNotificationMoreView;
import com.zalsabex.ui.view.buzz.notification.cell.NotificationCell;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.dailylife.NotificationCacheHelper;
import com.veltenex.loop.DelayedTaskRunner;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the cells shown in the list, with the oldest at the end, and schedules adapter refreshes.
 */
public final class NotificationListManager {
    List<NotificationCell> items = new ArrayList<NotificationCell>();
    NotificationAdapter adapter = new NotificationAdapter(this);
    ListView listView;

    private BBDLNotificationMoreView moreView;
    /**
     * Must run before any add or remove, since those use listView and moreView. The footer is
     * added before the adapter is set.
     */
    public final void attachListView(final ListView listView) {
        this.listView = listView;
        this.moreView = new BBDLNotificationMoreView(this.listView.getContext());

        View.OnClickListener onClickListener = new MoreClickListener(this);
        this.moreView.findViewById(R.id.dl_more_comment).setOnClickListener(onClickListener);
        this.listView.addFooterView(moreView);
        this.listView.setAdapter(adapter);
    }

	private DelayedTaskRunner refreshHandler;

	final void loadOlderNotifications() {
		// With no cells the lookup starts from now; otherwise from the oldest cell's timestamp.
		int latestLoadOldTimestamp = TimeUtil.getCurrentTime();
		// the oldest is at the end, so load from the end
		if (items.size() > 0) {
			latestLoadOldTimestamp = items.get(items.size() - 1).getData().getTimestamp();
		}
		// read items from DB
		List<BBDailyNotificationInfo> notificationList = UserDatabaseManager.getInstance().versionManager.findReadBefore(latestLoadOldTimestamp);

		if (notificationList != null && notificationList.size() > 0) {
			for (BBDailyNotificationInfo data: notificationList) {
				// Same filter as addNotifications and NotificationCell.onBindData: a comment
				// notification whose comment or item is gone has nothing to show.
				if (data.getType() == 0) {
					// is comment, check for comment and item existence
					BBDailyCommentInfo comment = UserDatabaseManager.getStickerPackManager().getComment(data.getNotificationId());
					if (comment == null || comment.getItemInfo() == null) {
						// can't find the comment id! at least item is gone
						continue;
					}
				}
				NotificationCell cell = new NotificationCell();
				cell.setData(data);
				items.add(cell);
			}
		}

		// check the results
		listView.removeFooterView(moreView);
		// The footer was removed above, so older notifications can be loaded only once per attach.
		scheduleRefresh();
	}

	public final void addNotifications(final Collection<BBDailyNotificationInfo> notifications) {
		// check for empty list, end caching
		if (notifications == null || notifications.size() <= 0) {
			// A null or empty collection hides the footer and still tries one older load, which
			// schedules the refresh.
			listView.removeFooterView(moreView);
			// try loading the older notifications anyway
			loadOlderNotifications();
			return;
		}

		// Collects the ids of kept notifications only; filtered-out ones are left out.
		List<Long> filterIds = new ArrayList<Long>();
		for (BBDailyNotificationInfo data: notifications) {
			if (data.getType() == 0) {
				// is comment, check for comment and item existence
				BBDailyCommentInfo comment = UserDatabaseManager.getStickerPackManager().getComment(data.getNotificationId());
				if (comment == null || comment.getItemInfo() == null) {
					// can't find the comment id! at least item is gone
					continue;
				}
			}
			NotificationCell notificationCell = new NotificationCell();
			notificationCell.setData(data);
			items.add(notificationCell);
			filterIds.add(data.getNotificationId());
		}

		// The cache is reset before removeCachedItems gets the kept ids.
		NotificationCacheHelper.reset();

		// remove the unused cached items from the data
		NotificationCacheHelper.removeCachedItems(filterIds);

		// if we don't have any notifications, hide the load older option
		if (UserDatabaseManager.getInstance().versionManager.countRead() == 0) {
			// 0 here means there are no stored notifications.
			listView.removeFooterView(moreView);
		}

		// refresh list after data insertion
		scheduleRefresh();
	}

	public final void clearAll() {
		// Notifies at once rather than through scheduleRefresh, then wipes the stored
		// notifications as well.
		items.clear();
		adapter.notifyDataSetChanged();
		// clear all messages, which are local notifications
		listView.removeFooterView(moreView);

		// clear notifications
		UserDatabaseManager.getInstance().versionManager.clearAll();
	}

	public final void removeItems(final List<Long> deletedItemIds) {
		// delete deleted item IDs only from this list
		if (deletedItemIds != null && deletedItemIds.size() != 0) {
			Iterator<NotificationCell> iterator = items.iterator();
			while (iterator.hasNext()) {
				NotificationCell cell = iterator.next();
				if (deletedItemIds.contains(cell.getData().getItemId())) {
					iterator.remove();
				}
			}
			// refresh list
			scheduleRefresh();
		}
	}
	
	public final void removeItemsByItemId(final long itemId, boolean isIncludeSelfNotification) {
		Iterator<NotificationCell> iterator = items.iterator();
		while (iterator.hasNext()) {
			NotificationCell cell = iterator.next();
			if (cell.getData().getItemId() == itemId) {
				// With the flag false, a cell whose notification id equals the item id stays;
				// itemId 42 keeps the cell with notification id 42 and drops the other cells on
				// item 42.
				if(!isIncludeSelfNotification && cell.getData().getNotificationId() == itemId){
					continue;
				}
				iterator.remove();
			}
		}
		// refresh list
		scheduleRefresh();
	}


	public final void removeNotification(final long notificationId) {
		// find the thing we want to delete
		Iterator<NotificationCell> iterator = items.iterator();
		while (iterator.hasNext()) {
			// Stops at the first match, so duplicate ids leave later copies.
			if (iterator.next().getData().getNotificationId() == notificationId) {
				iterator.remove();
				break;
			}
		}
		// refresh list
		scheduleRefresh();
	}

	public final void removeDeletedEntries() {
		Iterator<NotificationCell> iterator = items.iterator();
		while (iterator.hasNext()) {
			NotificationCell cell = iterator.next();
			// One database lookup per cell.
			if (!UserDatabaseManager.getInstance().versionManager.existsById(cell.getData().getNotificationId())) {
				iterator.remove();
			}
		}
		// refresh list
		scheduleRefresh();
	}

	private void scheduleRefresh() {
		if (refreshHandler == null) {
			refreshHandler = new DelayedTaskRunner();
		}
		// Each call posts its own RefreshTask 500 ms later; the runner is created on first use.
		refreshHandler.schedule(new RefreshTask(this), 500);
	}

	public final void reloadFromNotification(final BBDailyNotificationInfo notificationInfo) {
		if (notificationInfo != null) {
			// baseTimestamp is used only when the list is empty.
			int baseTimestamp = notificationInfo.getTimestamp();

			// use the timestamp of the last item if there is one
			int lastTopLevelNotificationTimestamp = baseTimestamp;
			if (items.size() > 0) {
				lastTopLevelNotificationTimestamp = items.get(items.size() - 1).getData().getTimestamp();
			}

			// pull the items
			List<BBDailyNotificationInfo> newNotificationList = UserDatabaseManager.getInstance().versionManager.findSince(lastTopLevelNotificationTimestamp);

			// The list is rebuilt from rows after the oldest cell's timestamp; addNotifications
			// filters and refreshes, and with no rows falls back to loading older ones.
			items.clear();
			addNotifications(newNotificationList);
		}
	}
}
