/*
 * A home tab showing the contacts list. It builds its content in code: a vertical layout with a
 * header area for banners above a weighted list view that a ContactController drives. Init
 * attaches the controller and scroll listener, and the action bar routes search to the controller.
 * Each show may re-show the loading overlay and always rebuilds the header banner. Contact, group,
 * contact-info and Facebook-share listeners are added in onInstallBBNotification and removed in
 * onFreeBBNotification, and onDestroy releases the controller and detaches the list.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBListView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;

public class BTContactView extends BTHomeTabView {

	private LinearLayout headerLayout;
	protected ListView listView;

	long lastRefreshTime = 0;
	/**
	 * Starts true, so onShowView re-shows the loading overlay; disableLoading clears it, and
	 * nothing shown here sets it back.
	 */
	boolean showLoading = true;
	/**
	 * Created in onViewInit and nulled in onDestroy; setupActionBar, onShowView and onHideView
	 * call it directly, so they must run between those two.
	 */
	ContactController controller;
	/**
	 * Attached to the list in onViewInit and detached in onDestroy.
	 */
	private AbsListView.OnScrollListener scrollListener = new ContactScrollListener(this);

	private MainThreadListener contactInfoListener = new ContactInfoListener(this);

	/**
	 * The listener fields keep the exact instances that onInstallBBNotification registers, so
	 * onFreeBBNotification removes the same objects.
	 */
	ActionHandler contactUpdateListener = new ContactUpdateHandler(this);

	ActionHandler groupListListener = new ContactGroupListHandler(this);

	private ActionHandler facebookShareListener = new FacebookShareListener(this);

	CancelableRunnable errorListener = new ContactRetryTask(this);

	// clears the loading flag; the value argument is ignored
	static boolean disableLoading(BTContactView view, boolean value) {
		view.showLoading = false;
		return false;
	}

	/**
	 * The boolean argument is unused, and the superclass always receives false. onViewInit reads
	 * listView, so the content view must already be built when it runs here.
	 */
	public BTContactView(Context context, boolean b) {
		super(context, false);
		this.onViewInit();
	}

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	@Override
	protected View _createContentView(Context context) {
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		{
			//create access banner layout
			headerLayout = new LinearLayout(context);
			headerLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.addView(headerLayout);

			//create listview
			listView = new BBListView(context);
			listView.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setDivider(ResourceUtils.getDrawable(R.drawable.zalsabex_list_item_divider));
			listView.setDividerHeight(1);
			listView.setSelector(R.drawable.zalsabex_list_cell_bg);
			listView.setFastScrollEnabled(false);
			// Zero height with weight 1 gives the list all the vertical space the header does not
			// take.
			LinearLayout.LayoutParams listViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
			listViewParam.weight = 1;
			mainLayout.addView(listView, listViewParam);
		}
		return mainLayout;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		// show loading when init view
		_displayOp("loading", true);
		// A new controller is made on each init and bound to the list and this view before the
		// scroll listener is set.
		controller = new ContactController();
		controller.attach(listView, this);
		listView.setOnScrollListener(this.scrollListener);
	}

	@Override
	public final void setupActionBar(BBActionBar actionBar) {
		super.setupActionBar(actionBar);
		actionBar.setTitle(ResourceUtils.getString(R.string.title_contacts));
		actionBar.setMenuListener(new ContactAddMenuListener(this));
		actionBar.enableSearch();
		// The controller receives both the query-change and the search callbacks.
		actionBar.setQueryChangedListener(this.controller);
		actionBar.setSearchListener(controller);
	}

	@Override
	public void onShowView() {
		super.onShowView();
		// Shows the overlay on every show until disableLoading has cleared the flag.
		if (showLoading) {
			_displayOp("loading", true);
		}
		controller.onShow();
		refreshAccessBanner();
	}

	/**
	 * Rebuilds the header on each call. It clears unread counts whose key starts with
	 * "new_added_buddy.", empties the header, then adds at most one banner. The contacts-access
	 * banner comes first when the privacy store's "contact" flag reads false; otherwise the
	 * add-friends banner appears when the buddy count is 0; otherwise the header stays empty.
	 */
	final void refreshAccessBanner() {
		// removing all new_added_banner unread
		UnreadCountManager.getInstance().clearByPrefix("new_added_buddy.");

		// regenerating banner
		headerLayout.removeAllViews();

		if (!PrivacyLocation.getInstance()._getBoolean("contact", false)) {
			// With headerLayout as root, inflate attaches the layout and returns headerLayout
			// itself; the findViewById calls below search within it.
			View actionView = inflate(getContext(), R.layout.action_bar_item_type1, headerLayout);

			// text view setting
			TextView actionText = (TextView) actionView.findViewById(R.id.action_bar_item1_text);
			// In a Persian locale the icon goes on the right side of the text; otherwise it goes
			// on the left.
			if (LocaleHelper.isPersianLocale()) {
				actionText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				        ResourceUtils.getDrawable(R.drawable.access_contacts_banner_icon), null);
			} else {
				actionText.setCompoundDrawablesWithIntrinsicBounds(
				        ResourceUtils.getDrawable(R.drawable.access_contacts_banner_icon), null, null, null);
			}

			// button setting
			Button actionButton = (Button) actionView.findViewById(R.id.action_bar_item1_button);
			actionButton.setText(ResourceUtils.getString(R.string.bt_ok));
			actionText.setText(ResourceUtils.getString(R.string.label_access_contacts));
			actionButton.setOnClickListener(new AccessContactsClickListener(this));
		}

		// if no buddies, load add friends banner
		else if (BuddyCache.getInstance().getBuddyCount() == 0) {
			// inflate returns headerLayout here, so the click listener is set on the whole header
			// area.
			inflate(getContext(), R.layout.bb_add_friends_banner_layout, headerLayout)
			.setOnClickListener(new AddFriendsBannerListener(this));
		}
	}

	@Override
	public void onHideView() {
		super.onHideView();
		// Hides the overlay, lets the controller handle hiding, and clears the avatar cache's
		// paused flag; onDestroy clears that flag as well.
		_hideOp();
		controller.onHide();
		AvatarCache.getInstance();
		AvatarCache.setPaused(false);
	}

	@Override
	public void onDestroy() {
		// The null checks and nulling let a repeated onDestroy skip the release and detach steps.
		if (controller != null) {
			controller.release();
			controller = null;
		}

		if (listView != null) {
			listView.setOnScrollListener(null);
			listView = null;
		}

		AvatarCache.getInstance();
		AvatarCache.setPaused(false);
		super.onDestroy();
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();

		// bind listener
		ChatSessionManager.getInstance().getContactEvents().addListener(contactUpdateListener);
		ChatBridge.getInstance().getGroupEvents().addListener(groupListListener);
		EventBus2.getInstance().register("contact_information_obtained", contactInfoListener);
		ChatSessionManager.getInstance().getFacebookShare().addListener(facebookShareListener);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();

		// unbind listener
		ChatSessionManager.getInstance().getContactEvents().removeListener(contactUpdateListener);
		ChatBridge.getInstance().getGroupEvents().removeListener(groupListListener);
		EventBus2.getInstance().unregister("contact_information_obtained", contactInfoListener);
		ChatSessionManager.getInstance().getFacebookShare().removeListener(facebookShareListener);
	}

}
