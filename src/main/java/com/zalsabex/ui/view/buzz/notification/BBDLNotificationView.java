/*
 * Shows the buzz notification list in a closable screen. _createContentView builds a styled
 * ListView and a clear button. onViewInit hands that ListView to a NotificationListManager, fills
 * it with pending notifications from versionManager, then marks them read and posts
 * "buzz_comments_read". While installed, network-bus listeners and an event-registry handler keep
 * the list in step with deletions, new comments and buddy removals, each calling back into
 * listManager. The clear button's confirm dialog reports back through
 * onBBPopupConfirmBoxButtonClicked, and a list-registry handler is attached only between
 * onShowView and onHideView.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyNotificationInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;

import java.util.List;

public class BBDLNotificationView extends BBBaseCloseActionView implements ConfirmBoxCallback {
	private ListView listView;
	/**
	 * Package-private so the listener classes in this package can reach it. It stays null until
	 * onViewInit, and the deletion and buddy listeners dereference it without a check, so those
	 * events must not arrive before onViewInit.
	 */
	NotificationListManager listManager;

	public BBDLNotificationView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context) {
		setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
		setCaption(ResourceUtils.getString(R.string.bt_buzz_menu_messages));
		listView = new BBExceptionHandlingBaseListView(context);
		listView.setCacheColorHint(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
		listView.setDividerHeight(1);
		listView.setSelector(R.drawable.zalsabex_list_cell_bg);
		listView.setDivider(ResourceUtils.getDrawable(R.drawable.zalsabex_list_item_divider));
		// The action's confirm dialog uses this view as its ConfirmBoxCallback, so the answer
		// comes back to onBBPopupConfirmBoxButtonClicked.
		_addActionButton(new ClearMessagesAction(this));
		return listView;
	}

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	// /////////////////////////
	// confirm box call back
	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean positive) {
		if (!positive) {
			// reset unread message notifications
			EventBus2.getInstance().post("buzz_comments_read", (Event2) null);

			// clean up the list manager
			listManager.clearAll();
		}
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		listManager = new NotificationListManager();
		// attachListView calls listView.getContext(), so _createContentView must already have
		// built listView.
		listManager.attachListView(listView);

		// load the stored notifications
		List<BBDailyNotificationInfo> notificationList = UserDatabaseManager.getInstance().versionManager.findPendingInfos();
		// With a null or empty list, addNotifications removes the footer and loads older read
		// notifications instead.
		listManager.addNotifications(notificationList);

		// reset unread message notifications
		UserDatabaseManager.getInstance().versionManager.markAllRead();
		EventBus2.getInstance().post("buzz_comments_read", (Event2) null);
	}

	@Override
	public void onInstallBBNotification() {
		// attach listeners
		register("buzz_posts_deleted", postsDeletedListener, EventBusType.NETWORK_BUS);
		// Each register here is mirrored by an unregister with the same name, listener and bus in
		// onFreeBBNotification; keep the pairs matched when adding events.
		register("buzz_own_p_deleted", ownPostDeletedListener, EventBusType.NETWORK_BUS);
		register("buzz_comments_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
		register("on_buzz_related_comment_arrival", commentArrivalListener, EventBusType.NETWORK_BUS);
		register("buddy_list_change", buddyListChangeListener, EventBusType.NETWORK_BUS);

		// Receives the notification id that CellMenuListener fires when a cell's delete menu item
		// is chosen.
		ChatBridge.getInstance().notificationBridge.getEventRegistry().addListener(deleteListener);
	}

	@Override
	public void onFreeBBNotification() {
		// release listeners
		unregister("buzz_posts_deleted", postsDeletedListener, EventBusType.NETWORK_BUS);
		unregister("buzz_own_p_deleted", ownPostDeletedListener, EventBusType.NETWORK_BUS);
		unregister("buzz_comments_deleted", commentsDeletedListener, EventBusType.NETWORK_BUS);
		unregister("on_buzz_related_comment_arrival", commentArrivalListener, EventBusType.NETWORK_BUS);
		unregister("buddy_list_change", buddyListChangeListener, EventBusType.NETWORK_BUS);

		ChatBridge.getInstance().notificationBridge.getEventRegistry().removeListener(deleteListener);
	}

	/**
	 * Field initializers run before the constructor body, so these listeners exist before
	 * onInstallBBNotification registers them.
	 */
	private EventListener postsDeletedListener = new PostsDeletedListener(this);
	private EventListener ownPostDeletedListener = new OwnPostDeletedListener(this);
	private ActionHandler deleteListener = new NotificationDeleteListener(this);
	private EventListener commentArrivalListener = new CommentArrivalListener(this);
	private MainThreadListener buddyListChangeListener = new BuddyChangeListener(this);
	private MainThreadListener commentsDeletedListener = new CommentDeletedListener(this);

	@Override
	public void onShowView() {
		super.onShowView();
		// Registered only while the view is shown and removed again in onHideView.
		ChatBridge.getInstance().notificationBridge.getListRegistry().addListener(eventListener);
	}

	@Override
	public void onHideView() {
		super.onHideView();
		ChatBridge.getInstance().notificationBridge.getListRegistry().removeListener(eventListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		listView = null;
	}

	private ActionHandler eventListener = new ListEventHandler(this);
}
