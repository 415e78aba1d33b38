/*
 * The recent-chats tab of the home screen. It lays out a column with a banner area, the chat list
 * and a hidden placeholder, and builds a RecentChatPresenter that runs the list and handles search
 * from the action bar. Between onInstallBBNotification and onFreeBBNotification it listens for
 * config-saved and hide-op events. Each time it is shown, it rebuilds the single banner (network
 * error, alerts off or do-not-disturb) and has the presenter register its listeners; hiding undoes
 * both. The fields notifyToken, pendingNotifyTask and bannerContainer are shared with the click
 * listeners and tasks in this package.
 */
package com.zalsabex.ui.view.recent;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.AppPrefs;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.UiPrefs;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBListView;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

public class BTRecentChatView extends BTHomeTabView {
	protected ListView listView;
	protected BBActionBar actionBar;
	/**
	 * Holds at most one banner: onShow empties it before inflating, and the banner click listeners
	 * empty it too.
	 */
	LinearLayout bannerContainer;
	/**
	 * Set by AddMenuAction each time its popup opens; it stays null until the first tap.
	 */
	MenuItemSelectionListener menuListener = null;
	BTRecentChatEmptyView emptyView;
	/**
	 * Timeout runnable posted by EnableNotificationClickListener. While it is non-null, a
	 * notification change is awaiting its reply, and either ConfigSavedListener or the task itself
	 * sets it back to null.
	 */
	NotificationTimeoutTask pendingNotifyTask;
	/**
	 * Id of the last notification change sent; ConfigSavedListener acts only on a saved event
	 * carrying an equal id.
	 */
	RequestId notifyToken;
	private RecentChatPresenter presenter;

	private ActionHandler configListener = new ConfigSavedListener(this);
	
	private MainThreadListener eventListener = new RecentChatHideOpListener(this);

	public BTRecentChatView(Context context, boolean tab) {
		super(context, true);
		
		// onViewInit attaches the presenter to listView, so _createContentView must already have
		// run before this call.
		onViewInit();
	}

	@Override
	protected View _createContentView(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		bannerContainer = new LinearLayout(context);
		bannerContainer.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(bannerContainer);
		
		listView = new BBListView(context);
		listView.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
		listView.setCacheColorHint(0);
		listView.setDivider(ResourceUtils.getDrawable(R.drawable.zalsabex_list_item_divider));
        listView.setDividerHeight(1);
		LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		// Zero height with weight 1 makes the list fill whatever height the banners leave.
		llParam.weight = 1;
		linearLayout.addView(listView, llParam);
		
		emptyView = new BTRecentChatEmptyView(context, R.string.text_recent_chat_start_chat, R.drawable.empty_chat);
		emptyView.setVisibility(View.GONE);
		linearLayout.addView(emptyView);
		// The placeholder starts hidden and is not registered as the list's empty view, so the
		// list never shows it on its own.
		listView.setEmptyView(null);
		return linearLayout;
	}

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		presenter = new RecentChatPresenter();
		presenter.attach(this.listView, this);
		((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		_displayOp("", false);
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();

		// Each registration here is undone in onFreeBBNotification with the same listener
		// instance, so these listener fields must not be replaced between the two calls.
		ChatSessionManager.getInstance().getConfigSavedNotifier().register(configListener);
		EventBus2.subscribe("recent_chat_hide_op", eventListener, EventBusType.UI_BUS);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();

		ChatSessionManager.getInstance().getConfigSavedNotifier().unregister(configListener);
		EventBus2.unsubscribe("recent_chat_hide_op", eventListener, EventBusType.UI_BUS);
	}

	@Override
	public final void setupActionBar(BBActionBar actionBar) {
		super.setupActionBar(actionBar);

		this.actionBar = actionBar;
		this.actionBar.setTitle(ResourceUtils.getString(R.string.title_chats));
		
		actionBar.addActionItem(new AddMenuAction(this));

		this.actionBar.enableSearch();
		// The presenter gets every search text change and search mode switch from the action bar.
		this.actionBar.setQueryChangedListener(presenter);
		this.actionBar.setSearchModeListener(presenter);
	}

	@Override
	public void onShowView() {
		super.onShowView();
		
		onShow();
		// registerListeners also schedules a reload, so the list is refreshed each time the tab
		// appears.
		presenter.registerListeners();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		
		presenter.unregisterListeners();
		// Cancelling search on hide means the tab comes back showing the full list rather than a
		// filtered one.
		this.actionBar.cancelSearch();
	}

	@Override
	public void onDestroy() {
		// The null check makes a second onDestroy skip the presenter, which the first call already
		// destroyed and cleared.
		if (presenter != null) {
			presenter.destroy();
			presenter = null;
		}
		
		listView = null;
		actionBar = null;
		
		super.onDestroy();
	}

	@Override
	protected final void onShow() {
		// Banner choice, first match wins: no network shows the error banner; notifications off
		// shows the alerts-off banner; otherwise the do_not_disturb_banner pref decides, where 2
		// or night mode shows nothing, 1 shows the do-not-disturb banner, and anything else may
		// start a background check.
		bannerContainer.removeAllViews();
		if (!NetworkUtils.isNetworkConnected()) {
			inflate(getContext(), R.layout.bt_network_error_banner, bannerContainer);
			
			return;
		}
		
		if (!AppPrefs.getInstance()._getBoolean("notification", true)) {
			View view = inflate(getContext(), R.layout.action_bar_item_type1, bannerContainer);
			TextView tv = (TextView) view.findViewById(R.id.action_bar_item1_text);
			Button btn = (Button) view.findViewById(R.id.action_bar_item1_button);

			btn.setText(ResourceUtils.getString(R.string.bt_turn_on));
			tv.setText(ResourceUtils.getString(R.string.label_alerts_are_off));
			// In a Persian locale the icon goes on the right of the text instead of the left.
			if (LocaleHelper.isPersianLocale()) {
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.notification_banner_icon), null);
			} else {
				tv.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.notification_banner_icon), null, null, null);
			}

			btn.setOnClickListener(new EnableNotificationClickListener(this));
		} else {
			boolean isBannerClick = UiPrefs.getInstance()
					._getInt("do_not_disturb_banner", -1) == 2;

			/**
			 * if already set, or in night mode, not show.
			 */
			if (isBannerClick || AppPrefs.getInstance().isNightModeEnabled()) {
				bannerContainer.removeAllViews();
				return;				
			}
			
			// The value 1 here is written by DoNotDisturbCheckTask, so a check started on one
			// onShow can make the banner appear on a later one.
			if(UiPrefs.getInstance()._getInt("do_not_disturb_banner", -1) == 1) {
				View view = inflate(getContext(), R.layout.bt_in_chat_banner_layout, bannerContainer);
				TextView bannerText = (TextView) view.findViewById(R.id.banner_text);
				bannerText.setText(Html.fromHtml(ResourceUtils.getString(R.string.label_do_not_disturb_banner_html)));
		        bannerText.setOnClickListener(new NightModeBannerClickListener(this));
				((ImageView) view.findViewById(R.id.close_btn)).setOnClickListener(new CloseBannerClickListener(this));
			} else {
				// update the banner level
				bannerContainer.removeAllViews();
				// The check runs at most once per 600 units of TimeUtil.getCurrentTime.
				// lastBannerTime is updated before the auto-night-mode test, so the wait also
				// applies when that test returns early. Example: a check at 1000 blocks further
				// checks until the time passes 1600.
				if (TimeUtil.getCurrentTime() - lastBannerTime > 60 * 10) {
					lastBannerTime = TimeUtil.getCurrentTime();
					if (!AppPrefs.getInstance().isAutoNightModeEnabled()) {
						return;
					}
					BackgroundExecutor.getInstance().execute(new DoNotDisturbCheckTask(this));					
				}
			}
		}
	}

	/**
	 * Starts at 0, so the first eligible onShow always passes the 600 check when the current time
	 * is above 600.
	 */
	private int lastBannerTime = 0;
	
	@TargetApi(11)
	public final void scrollToTop() {
		// On API 11 and up, the list glides to row 0 flush with the top over 100 ms; older
		// versions use the plain smooth scroll.
		if (PlayServicesUtil.isSdkAtLeast11()) {
			listView.smoothScrollToPositionFromTop(0, 0, 100);
		} else {
			listView.smoothScrollToPosition(0);
		}
	}
}
