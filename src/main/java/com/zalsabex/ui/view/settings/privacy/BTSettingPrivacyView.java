/*
 * Builds the privacy settings screen and wires each switch and button to its own listener class.
 * Switches that reach the server (bar stats, club hide, last seen) send a request, and their
 * answers come back through bus listeners registered in onInstallBBNotification. The
 * contact-import, location and look-around switches write to PrivacyLocation in their listeners
 * instead. The package-private fields below are shared state: BlackListResultCallback and
 * LastSeenCheckListener write the task ids, member lists and counters, and PrivacyResponseListener
 * reads them when acks arrive.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.network.bar.UserStatsRequest;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.CollectionUtil;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BTSettingPrivacyView extends BBBaseCloseActionView {

	public BTSettingPrivacyView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_privacy;
	}

	@Override
	public void onViewInit() {

		super.onViewInit();
		setCaption(ResourceUtils.getString(R.string.caption_privacy));
		

		ViewUtils.setOnClick(this, R.id.setting_clean_history, new ClearHistoryClickListener(this));
		// The club row is hidden when there are no valid clubs; otherwise its switch starts from
		// the stored "CLUB_HIDE" flag, which defaults to false.
		if (CollectionUtil.isEmpty(new BTClubList().allValidClubs())) {
			findViewById(R.id.switch_club_stats_area).setVisibility(View.GONE);
		} else {
			ViewUtils.setupSwitch(this, R.id.switch_club_stats_area, R.id.switch_club_stats, AppUpdateManager.getInstance()._getBoolean("CLUB_HIDE", false), clubStatsCheckListener);
		}
		
		// When bars are enabled, the user's stats are requested now, and the request id is handed
		// to userStatsSubscriber (FIRE_FOR_ONE_REQUEST_ID) so its answer can set the bar switch.
		if (AppUpdateManager.getInstance().isBarEnabled()) {
			findViewById(R.id.switch_bar_stats_area).setVisibility(View.VISIBLE);
			UserStatsRequest request = new UserStatsRequest(AppConfig.counter);
			request.start();
			userStatsSubscriber.addRequestId(request.getId());
		} else {
			findViewById(R.id.switch_bar_stats_area).setVisibility(View.GONE);
		}
		
		// The bar switch always starts unchecked, even when its row is hidden; the server value is
		// filled in later by BarStatsEventSubscriber.
		ViewUtils.setupSwitch(this, R.id.switch_bar_stats_area, R.id.switch_bar_stats, false, barStatsCheckListener);
		ViewUtils.setupSwitch(this, R.id.notification_app_contact_import_area, R.id.notification_app_contact_import, PrivacyLocation.getInstance()._getBoolean("contact", false), new ContactImportCheckListener(this));
		ViewUtils.setupSwitch(this, R.id.notification_app_location_service_area, R.id.notification_app_location_service, PrivacyLocation.getInstance()._getBoolean("location", true), new LocationServiceCheckListener(this));
		ViewUtils.setupSwitch(this, R.id.switch_visible_in_lookaround_area, R.id.switch_visible_in_lookaround, PrivacyLocation.getInstance()._getBoolean("invisible", false), new LookaroundCheckListener());
		// Initial state is read from the cached user info, not from the server.
		ViewUtils.setupSwitch(this, R.id.switch_last_seen_area, R.id.switch_last_seen, isLastSeenHidden(), new LastSeenCheckListener(this));
		// The black-list editor's result for request code 1304 is turned into ban/unban requests
		// by BlackListResultCallback.
		registerActivityForResultCallback(1304, new BlackListResultCallback(this));
		ViewUtils.setOnClick(this, R.id.txt_black_list, new BlackListOpenClickListener(this));
		ViewUtils.setOnClick(this, R.id.export_btn, new ExportClickListener(this));
		
	}
	
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Blacklist and last-seen acks come on the DEFAULT bus; the bar, club and stats events
		// come on the network bus.
		register("event_acked", eventAckListener, EventBusType.DEFAULT);
		register("set_bar_stats", barStatsSubscriber, EventBusType.NETWORK_BUS);
		register("HIDE_MY_CLUB", clubHideSubscriber, EventBusType.NETWORK_BUS);
		register("user_stats_received", userStatsSubscriber, EventBusType.NETWORK_BUS);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("event_acked", eventAckListener, EventBusType.DEFAULT);
		unregister("set_bar_stats", barStatsSubscriber, EventBusType.NETWORK_BUS);
		unregister("HIDE_MY_CLUB", clubHideSubscriber, EventBusType.NETWORK_BUS);
		unregister("user_stats_received", userStatsSubscriber, EventBusType.NETWORK_BUS);
	}
	
	/**
	 * Ids of the requests in flight. PrivacyResponseListener matches acks against them and sets
	 * each back to null when its ack arrives.
	 */
	RequestId lastSeenTask;
	RequestId blacklistAddTask;
	RequestId blacklistRemoveTask;
	
	/**
	 * Snapshot of the cached blacklist taken by BlackListResultCallback; PrivacyResponseListener
	 * updates it and writes it back to BuddyCache.
	 */
	List<Integer> members;
	ArrayList<Integer> membersToAdd;
	ArrayList<Integer> membersToRemove;
	
	/**
	 * pendingRequestCount counts blacklist requests that were attempted, including those whose
	 * send failed. completedRequestCount counts only those with a successful ack. A mismatch after
	 * both tasks end triggers a network-error toast.
	 */
	boolean hasPendingRequests = false;
	int pendingRequestCount = 0;
	int completedRequestCount = 0;
	
	private MainThreadListener eventAckListener = new PrivacyResponseListener(this);

	BarStatsResponseSubscriber barStatsSubscriber = new BarStatsResponseSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
	CompoundButton.OnCheckedChangeListener barStatsCheckListener = new BarStatsCheckListener(this);
	
	
	ClubHideEventListener clubHideSubscriber = new ClubHideEventListener(this);
	CompoundButton.OnCheckedChangeListener clubStatsCheckListener = new ClubStatsCheckListener(this);
	
	private BTBarEventUISubscriber userStatsSubscriber = new BarStatsEventSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

	/**
	 * Created on the first clear-history click and reused afterwards.
	 */
	ConfirmBoxCallback clearHistoryCallback;
	
	/**
	 * True when the cached user info for AppConfig.counter reports last-seen state DISABLED.
	 */
	public static boolean isLastSeenHidden() {
		return AvatarManager.getInstance().getUserInfo(AppConfig.counter).getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.DISABLED;
	}
	
	/**
	 * Started by LastSeenCheckListener and cancelled by PrivacyResponseListener on a matching
	 * successful ack. If it runs out first, TimeoutRunnable hides the progress indicator and shows
	 * a network error.
	 */
	SubmitTimer timeoutTimer = new SubmitTimer(20000, new TimeoutRunnable(this));
}
