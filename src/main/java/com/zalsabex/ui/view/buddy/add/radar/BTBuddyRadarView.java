/*
 * Runs the radar screen that looks for nearby users: it shows a radar animation while searching
 * and a list of found users once the adapter has any. onViewInit reads the radar settings, wires
 * the list, sets the gender filter icon and checks location, then either shows a status message or
 * calls startRadar. startRadar resets state, attaches a fresh BBRadarAnimationView and, when the
 * network is up, requests location updates and posts radarRunnable after updateIntervalMs. Helper
 * listeners built with this view are registered on the network bus and call back into its
 * package-private fields and methods; onDestroy releases the listener, the runnable and the
 * animation.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.RadarManager;
import com.zalsabex.locationservice.location.NiceLocationListener;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.UiPrefs;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

public class BTBuddyRadarView extends BBBaseCloseActionView
{
	/**
	 * Shared starting value for userLimit; startRadar restores it on every start.
	 */
	private static int defaultUserLimit = 15;

	// shows the list of users found
	ListView userList;

	// the empty view to use
	View emptyView;

	Button actionButton;

	private TextView resultText;

	/**
	 * Time of the last start or of the last refresh that showed users, taken from TimeUtil.now().
	 */
	int lastUpdateTime;

	/**
	 * Number of users announced in the bubble that onShowView shows when pendingFoundMessage is
	 * set.
	 */
	int foundCount;

	RelativeLayout radarContainer;

	RadarUserAdapter userAdapter;

	int pendingCount = 0;

	int userLimit = defaultUserLimit;

	/**
	 * Delay in milliseconds before radarRunnable runs after a start; onViewInit replaces it with
	 * the configured value.
	 */
	int updateIntervalMs = 5000;

	BBRadarAnimationView radarView = null;
	
	/**
	 * True from the moment a new animation is added until the list first shows users and the drop
	 * starts; handleNetworkError passes it to showStopped as resetPadding.
	 */
	boolean radarViewJustAdded = false;
	
	/**
	 * Whether radarView is currently a child of radarContainer; startRadar and hideRadarView keep
	 * it in step with addView and removeView.
	 */
	boolean radarViewAttached = false;

	/**
	 * Set by handleNetworkError, so showStopped runs at most once per start; startRadar clears it.
	 */
	private boolean stopRequested = false;

	/**
	 * While true, showFilterMenu opens nothing and FilterMenuListener ignores any choice.
	 */
	boolean menuShowing = false;

	boolean searching = true;

	boolean visible = true;

	/**
	 * When set, onShowView shows the found-users bubble and clears the flag.
	 */
	boolean pendingFoundMessage = false;

	/**
	 * Set by cancelRadar and cleared whenever the view is shown again.
	 */
	boolean radarCancelled = false;
	
	/**
	 * True after each start until handleNetworkError clears it.
	 */
	boolean awaitingFirstResult = true;
	
	/**
	 * Limits the network error toast to at most once per start.
	 */
	private boolean showNetworkError = true;

	/**
	 * Holds the radar max keep time from AppUpdateManager; handleNetworkError shows its toast only
	 * while userLimit differs from this value.
	 */
	int configuredUserLimit = 10;
	
	/**
	 * setFilterAction clears the action bar and puts back one of these three items.
	 */
	private BadgeItem allAction = new AllFilterAction(this);

	private BadgeItem malesAction = new MalesFilterAction(this);

	private BadgeItem femalesAction = new FemalesFilterAction(this);

	MenuItemSelectionListener filterMenuListener = new FilterMenuListener(this);

	private MainThreadListener mobileHandler = new RadarMobileHandler(this);
	private MainThreadListener userInfoHandler = new UserInfoHandler(this);
	private MainThreadListener genderIconHandler = new GenderIconHandler(this);
	private MainThreadListener restartHandler = new RadarRestartHandler(this);
	private MainThreadListener removedFromPoolHandler = new RemovedFromPoolHandler(this);
	private MainThreadListener appBackgroundHandler = new AppBackgroundHandler(this);
	private EventListener serverResponseHandler = new ServerResponseHandler(this);
	private MainThreadListener stopHandler = new RadarStopHandler(this);

	MainThreadListener idleHandler = new IdleRadarHandler(this);
	private MainThreadListener networkAvailableHandler = new NetworkAvailableHandler(this);
	private MainThreadListener networkUnavailableHandler = new NetworkUnavailableHandler(this);

	private NiceLocationListener locationListener = new LocationUpdateListener(this);

	/**
	 * Posted by startRadar after updateIntervalMs, and cancelled by cancelRadar and onDestroy.
	 */
	CancelableRunnable radarRunnable = new RadarTimerRunnable(this);

	// shows the gender filter menu below the given anchor
	void showFilterMenu(View anchor)
	{
		PopupMenu popupMenu;
		if (menuShowing) {
			return;
		}
		popupMenu = new PopupMenu(getActivity());
		// Each item carries an Integer tag (257 males, 258 females, 259 all), which
		// FilterMenuListener unboxes and passes to RadarManager.
		popupMenu.addItemWithIcon(R.string.bt_look_around_males, -999, Integer.valueOf(257));
		popupMenu.addItemWithIcon(R.string.bt_look_around_females, -999, Integer.valueOf(258));
		popupMenu.addItemWithIcon(R.string.bt_look_around_all, -999, Integer.valueOf(259));
		popupMenu.setCallback(filterMenuListener);
		popupMenu.buildDropdownLayout();
		popupMenu.showWithGravity(anchor);
	}

	// refreshes the user list and moves the radar animation down once users are shown
	void updateUserList(boolean reload)
	{
		// Does nothing once onDestroy has nulled the adapter.
		if (userAdapter != null)
		{
			userAdapter.refresh(reload);
			if (userAdapter.getItemCount() > 0)
			{
				emptyView.setVisibility(View.GONE);
				actionButton.setVisibility(View.GONE);
				userList.setVisibility(View.VISIBLE);
				lastUpdateTime = TimeUtil.now();
				// The drop runs once for each added animation; radarViewJustAdded is cleared right
				// after, so later refreshes leave the radar where it is.
				if (radarView != null && radarViewJustAdded && radarViewAttached)
				{
					int measuredHeight = radarContainer.getMeasuredHeight();
					// Moves the radar down by half the container's measured height, for example
					// 400 px in an 800 px container, bouncing over 2 seconds; fillAfter keeps it
					// there.
					TranslateAnimation animation = new TranslateAnimation(0, 0, 0, measuredHeight / 2);
					animation.setDuration(2000);
					animation.setFillAfter(true);
					animation.setInterpolator(new BounceInterpolator());
					animation.setAnimationListener(new RadarDropListener(this));
					radarView.startAnimation(animation);
					radarViewJustAdded = false;
				}
			}
		}
	}

	void cancelRadar()
	{
		radarCancelled = true;
		radarRunnable.cancelRunnable();
	}

	/**
	 * 257 shows the males icon and 258 the females icon; any other value, including 259 from the
	 * menu, shows the all icon. The bar is cleared first, so only one filter icon is shown.
	 */
	void setFilterAction(int genderFilter)
	{
		switch (genderFilter)
		{
		case 257: // males
			m_actionBar.removeAllItems();
			m_actionBar.addItem(malesAction);
			break;
		case 258: // females
			m_actionBar.removeAllItems();
			m_actionBar.addItem(femalesAction);
			break;
		default:
			m_actionBar.removeAllItems();
			m_actionBar.addItem(allAction);
			break;
		}
	}

	void showStatus(int status)
	{
		// Status messages appear only while no users are listed, so the user list stays in front
		// once it has entries.
		if (userAdapter == null || userAdapter.getItemCount() <= 0)
		{
			actionButton.setVisibility(View.GONE);
			userList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);

			switch (status)
			{
			// 1211 also hides the empty view, which leaves the list, the message and the button
			// all hidden.
			case 1211:
				emptyView.setVisibility(View.GONE);
				actionButton.setVisibility(View.GONE);
				break;
			// The location branches give resultText the location image and a message and remove
			// the radar animation; some of them also show the action button with a settings
			// listener.
			case 4097:
			case 4103:
				resultText
				.setCompoundDrawablesWithIntrinsicBounds(
						null,
						ResourceUtils
						.getDrawable(R.drawable.location_img),
						null, null);
				resultText.setBackgroundColor(Color.WHITE);
				resultText.setText(R.string.label_unable_get_location);
				hideRadarView();
				break;
			// 4098 keeps the radar attached and lets handleNetworkError switch it to its stopped
			// state.
			case 4098:
				resultText.setBackgroundColor(Color.TRANSPARENT);
				handleNetworkError();
				break;
			case 4102:
				resultText
					.setCompoundDrawablesWithIntrinsicBounds(
						null,
						ResourceUtils
								.getDrawable(R.drawable.location_img),
							null, null);
				resultText.setBackgroundColor(Color.WHITE);
				resultText.setText(R.string.label_radar_location_off);
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setOnClickListener(new LocationOffSettingsListener(this));
				hideRadarView();
				break;
			case 4101:
				resultText.setCompoundDrawablesWithIntrinsicBounds(null,
						ResourceUtils.getDrawable(R.drawable.location_img), null, null);
				resultText.setBackgroundColor(Color.WHITE);
				resultText.setText(R.string.label_turn_on_location_tips);
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setOnClickListener(new TurnOnLocationListener(this));
				hideRadarView();
				break;
			case 4099:
			case 4100:
				resultText
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							ResourceUtils
									.getDrawable(R.drawable.location_img),
							null, null);
				resultText.setText(LocaleUtil.getLocationHint());
				resultText.setBackgroundColor(Color.WHITE);
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setOnClickListener(new OpenLocationSettingsListener(this));
				hideRadarView();
				break;
			// Any other code leaves the empty view showing with whatever text it already had.
			default:
				break;
			}
		}
	}
	
	/**
	 * The radarView reference is kept after removal, so startRadar can still stop its timer before
	 * replacing it.
	 */
	private void hideRadarView() {
    	if(radarView != null && radarViewAttached) {
			radarContainer.removeView(radarView);
			radarViewAttached = false;
    	}
	}

	public BTBuddyRadarView(Context context)
	{
		super(context);
		// Clears the ViewGroup default that skips drawing the view itself.
		setWillNotDraw(false);
	}

	@Override
	protected int _getContentViewId()
	{
		return R.layout.bt_buddy_radar;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		
        setCaption(ResourceUtils.getString(R.string.title_radar));
        
        // The interval is configured in seconds and defaults to 5, which gives 5000 ms.
        updateIntervalMs = AppUpdateManager.getInstance()._getInt("radar_update_interval", 5) * 1000;
        
        configuredUserLimit = AppUpdateManager.getInstance().getRadarMaxKeepTime();

		userList = (ListView)findViewById(R.id.user_list);
		userAdapter = new RadarUserAdapter();
		userAdapter.attach(userList, this);
		resultText = (TextView)findViewById(R.id.text_result);
		emptyView = findViewById(R.id.empty_view);
		actionButton = (Button)findViewById(R.id.btn_action);
		radarContainer = (RelativeLayout)findViewById(R.id.relativeLayout);

		emptyView.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);

		// Restores the saved gender filter icon before any status is shown.
		setFilterAction(UiPrefs.getInstance().getRadarGender());
		

		//Check location settings for the first time to enter radar
		LocationService.getInstance();
		// The radar starts only when location is enabled and the privacy flag "location" is true,
		// which is also its default; otherwise a status explains what is missing.
		if(LocationService.isLocationEnabled() == false) {
			LocationService.getInstance();
			if(LocationService.canEnableLocation()) {
				//show prompt button to enter location settings
				showStatus(4102);
			} else {
				//show that the location cannot be obtained
				showStatus(4097);
			}
		} else {
			boolean locationAccessible = PrivacyLocation.getInstance()._getBoolean("location", true);
			if(!locationAccessible) {
				//show prompt button to enter location permission
				showStatus(4101);
			} else {
				Logger.d("start radar for the first time");
				startRadar();
			}
		}
	}
	
	// attempt starting the radar
	final void startRadar() {
		// Checks the same conditions as onViewInit, because FilterMenuListener also calls this
		// method; it returns silently if any check fails.
		if(getActivity() != null && !getActivity().isFinishing()) {
			LocationService.getInstance();
			if (LocationService.isLocationEnabled() == false) {
				return;
			}
			
			boolean allowLocation = PrivacyLocation.getInstance()._getBoolean("location", true);
			if (!allowLocation) {
				return;
			}
			
			userLimit = defaultUserLimit;
			showNetworkError = true;
			
			userAdapter.reset();
			
			hideRadarView();

			stopRequested = false;
			awaitingFirstResult = true;
			lastUpdateTime = TimeUtil.now();
			searching = true;
			// hideRadarView has just detached any current animation, so a fresh one is built here.
			// The old one is stopped first, which cancels its countdown so it cannot post
			// on_radar_stop.
			if(!radarViewAttached) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				// if this view instance has a radar animation, stop it before creating a new one
				if (radarView != null)
				{
					radarView.stopSearching();
				}
				radarView = new BBRadarAnimationView(getActivity());
				radarContainer.addView(radarView, params);
				emptyView.setVisibility(View.GONE);
				actionButton.setVisibility(View.GONE);
				radarViewJustAdded = true;
				radarViewAttached = true;
			}
			// Without a network, the new animation goes straight to its stopped state through
			// showStatus(4098), provided no users are listed.
			if (!NetworkUtils.isNetworkConnected()) {
				showStatus(4098);
			}
			else {
				requestUserInfo();
				// Removing the runnable first keeps a restart from leaving an earlier post pending
				// beside the new one.
				MainLoop.getInstance().remove(radarRunnable);
				MainLoop.getInstance().postDelayed(radarRunnable, updateIntervalMs);
				radarRunnable.enableRunnable();
			}

		}
	}

	@Override
	public void onShowView()
	{
		super.onShowView();
		visible = true;
		radarCancelled = false;
		// A found-users bubble held back while the view was hidden is shown now: one user gets the
		// singular text, more users get the count, and zero shows nothing. Passing true makes
		// showBubble run even after the animation has stopped searching, and radarView must be
		// non-null whenever the flag is set.
		if (pendingFoundMessage)
		{
			if (foundCount > 0)
			{
				if (foundCount == 1)
				{
					radarView.showBubble(ResourceUtils.getString(R.string.bt_radar_person_found), true);
				}
				else
				{
					radarView.showBubble(ResourceUtils.getFormattedString(R.string.bt_radar_people_found, foundCount), true);
				}
			}
			pendingFoundMessage = false;
		}
	}

	@Override
	public void onHideView()
	{
		super.onHideView();
		visible = false;
		if (radarView != null)
		{
			radarView.hideBubble();
		}
	}

	final void requestUserInfo()
	{
		Logger.d("request user info!!!!!!!!!!!!!!!!!!");
		// Forces a fresh location fix and subscribes locationListener, which onDestroy removes
		// again.
		LocationService.getInstance().setForceUpdate(true);
		LocationService.getInstance().setForceUpdate(true);
		LocationService.getInstance().addListener(locationListener);
	}

	/**
	 * Precondition: radarView is non-null. The toast appears only when userLimit differs from
	 * configuredUserLimit and it has not been shown since the last start; the animation then
	 * switches to its stopped state once per start. Because radarViewJustAdded is passed as
	 * resetPadding, the extra refresh-text padding applies only after the radar has dropped below
	 * the list.
	 */
	final void handleNetworkError()
	{
		awaitingFirstResult = false;
		if (userLimit != configuredUserLimit && showNetworkError)
		{
			ToastManager.showToastResource(R.string.hud_error_network);
			showNetworkError = false;
		}
		if (!stopRequested)
		{
			stopRequested = true;
			radarView.showStopped(radarViewJustAdded);
		}
	}

	/**
	 * Each event registered here is unregistered in onFreeBBNotification with the same handler and
	 * bus, so a new event must be added to both lists.
	 */
	@Override
	public void onInstallBBNotification()
	{
		super.onInstallBBNotification();
		register("core_on_network_available", networkAvailableHandler, EventBusType.NETWORK_BUS);
		register("core_on_network_unavailable", networkUnavailableHandler, EventBusType.NETWORK_BUS);
		register("user_info_list", userInfoHandler, EventBusType.NETWORK_BUS);
		register("on_radar_gender_icon_set", genderIconHandler, EventBusType.NETWORK_BUS);
		register("on_radar_restart", restartHandler, EventBusType.NETWORK_BUS);
		register("on_radar_stop", stopHandler, EventBusType.NETWORK_BUS);
		register("on_radar_mobile", mobileHandler, EventBusType.NETWORK_BUS);
		register("on_radar_removed_from_pool", removedFromPoolHandler, EventBusType.NETWORK_BUS);
		register("on_app_enter_background", appBackgroundHandler, EventBusType.NETWORK_BUS);
		register("on_radar_server_response", serverResponseHandler, EventBusType.NETWORK_BUS);
		// the radar asked while the view was built: users an early answer brought are shown now
		updateUserList(true);
	}

	@Override
	public void onFreeBBNotification()
	{
		super.onFreeBBNotification();
		unregister("core_on_network_available", networkAvailableHandler, EventBusType.NETWORK_BUS);
		unregister("core_on_network_unavailable", networkUnavailableHandler, EventBusType.NETWORK_BUS);
		unregister("user_info_list", userInfoHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_gender_icon_set", genderIconHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_restart", restartHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_removed_from_pool", removedFromPoolHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_stop", stopHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_mobile", mobileHandler, EventBusType.NETWORK_BUS);
		unregister("on_app_enter_background", appBackgroundHandler, EventBusType.NETWORK_BUS);
		unregister("on_radar_server_response", serverResponseHandler, EventBusType.NETWORK_BUS);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LocationService.getInstance().removeListener(locationListener);
		RadarManager.getInstance().release();
		if (radarRunnable != null) {
			radarRunnable.cancelRunnable();
			radarRunnable = null;
		}
		userAdapter = null;
		if (radarView != null)
		{
			radarView.stopSearching();
		}
	}
}
