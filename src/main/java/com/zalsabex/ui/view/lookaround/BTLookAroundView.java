/*
 * Shows a pull-to-refresh list of nearby users and drives the lookup behind it. On init it picks
 * an invisible, offline or loading state; location updates from LocationService then reach
 * handleLocation, which submits the position and asks LookAroundManager for a page of users keyed
 * by searchCursor. Each request arms locationTimeoutTask, and every failure goes through
 * handleError, which maps an integer code to an empty-state screen, may reuse the last cached
 * location, and for some codes falls back to a location-by-IP request. Static helpers that take
 * the view as their first argument run menus, paging and error display from outside an instance.
 * Event subscriptions are added in onInstallBBNotification and onShowView, removed in
 * onFreeBBNotification and onHideView, and onDestroy cancels the pending main-loop tasks and the
 * location listener.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.locationservice.location.NiceLocationListener;
import com.zalsabex.ui.view.buddy.add.lookaround.LookAroundController;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLoadMoreItemView;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.ui.view.popup.ProfileHintPopup;
import com.zalsabex.features.PopupManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventListener;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.EventBus2;
import com.veltenex.location.GeoLocation;
import com.veltenex.loop.MainLoop;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.LookAroundManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBPTRListView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import android.graphics.Color;

public class BTLookAroundView extends BTHomeTabView {
   protected BBActionBar actionBar;
   /**
    * Last fix used for queries; its time is restamped with TimeUtil's clock in handleLocation, so
    * the ten-minute freshness check in loadNextPage compares readings from the same clock.
    */
   Location location;
   LookAroundController adapter;
   private View emptyView;
   View loadingView;
   private View emptyContentView;
   private View invisibleView;
   private ImageView loadingImage;
   BBPTRListView ptrListView;
   ListView listView;
   /**
    * Current gender filter, read from LookAroundManager in setupActionBar; 257, 258 and 259 match
    * the males, females and all items of the gender popup in showFilterOptions.
    */
   int gender;
   int minAge;
   int maxAge;
   private LinearLayout networkBannerView;
   BTLoadMoreItemView loadMoreView;
   /**
    * Paging cursor passed to requestLookAround; handleLocation resets it to null, so a new fix
    * always starts again from the first page.
    */
   ByteString searchCursor;
   /**
    * Tips dialog set up in onViewInit with the location hint, an ignore button and a settings
    * button; its button callbacks go to actionBarListener.
    */
   final ProfileHintPopup actionBarMenu = new ProfileHintPopup(this.getContext());
   RequestId requestToken;
   boolean refreshing;
   /**
    * Set once no further pages remain; loadNextPage then hides the footer instead of issuing a
    * request, and handleLocation clears it for each new fix.
    */
   boolean queryDone = false;
   /**
    * While true, showFilterOptions ignores taps; loadNextPage and a failed requestLookAround clear
    * it.
    */
   boolean busy = false;
   /**
    * Request ids sent to AvatarManager.requestUserInfo, each mapped to the key supplied with that
    * request.
    */
   HashMap<RequestId, String> pendingRequests = new HashMap<>();
   boolean firstLoad = true;
   private BadgeItem maleFilterListener = new MaleGenderButton(this);
   private BadgeItem femaleFilterListener = new FemaleGenderButton(this);
   private BadgeItem allFilterListener = new AllGenderButton(this);
   private BadgeItem flipListener = new FilterMenuButton(this);
   MenuItemSelectionListener genderMenuListener = new MenuItemClickListener(this);
   MenuItemSelectionListener popupMenuListener = null;
   FilterChangeListener queryCallback = new FilterChangeListener(this);
   /**
    * Posted 500 ms after each finished query by onQueryFinished and removed in onDestroy.
    */
   CancelableRunnable pendingLoadTask = new LocationStartTask(this);
   /**
    * Armed for 10 or 15 seconds by requestNearbyUsers; handleError and onDestroy remove it once
    * the outcome is decided or the view is gone.
    */
   CancelableRunnable locationTimeoutTask = new LocationTimeoutTask(this);
   private MainThreadListener clubBusListener = new LookAroundEventListener(this);
   private ActionHandler networkListener = new LocationResponseListener(this);
   private ActionHandler userInfoListener = new LocationEnabledListener(this);
   private MainThreadListener networkUnavailableListener = new ReloadEventListener(this);
   private NiceLocationListener locationUpdateListener = new LocationListenerAdapter(this);
   private ActionBarListener actionBarListener = new LocationSettingsCallback(this);
   /**
    * Set by handleError when location is unavailable. For 4099 and 4100 the IP fallback at the end
    * of handleError clears it again, while 4104 leaves it set, so the next onShowView restarts
    * location updates.
    */
   private boolean awaitingLocation;
   private MainThreadListener authedEventListener;
   private EventListener ipToLocationListener;
   private MainThreadListener requestResultListener;
   /**
    * Fixed at construction; decides whether pull-to-refresh can be re-enabled after a loading or
    * error state and whether the flip item is shown.
    */
   private boolean refreshable;

   /**
    * Gate before asking for a fix. The device location service must be on and the stored
    * "location" preference (default true) must allow it. Otherwise the list is emptied and an
    * error screen is chosen: 4101 when the preference is off, 4102 when the service is off but can
    * be enabled, 4097 when it cannot.
    */
   static void checkLocationAndLoad(BTLookAroundView view) {
      LocationService.getInstance();
      if(LocationService.isLocationEnabled()) {
         if(PrivacyLocation.getInstance()._getBoolean("location", true)) {
            // The loading animation is shown only while the list has no rows; with rows present
            // the existing list stays visible during the new lookup.
            if(view.adapter != null && view.adapter.getItemCount() == 0) {
               view._displayOp("", true);
            } else {
               view.hideEmptyState();
            }

            view.firstLoad = false;
            view.startLocationUpdates();
         } else {
            view.adapter.resetItems();
            view.handleError(4101);
         }
      } else {
         view.adapter.resetItems();
         LocationService.getInstance();
         if(LocationService.canEnableLocation()) {
            view.handleError(4102);
         } else {
            view.handleError(4097);
         }
      }
   }

   static void onLocationReceived(BTLookAroundView view, Location newLocation) {
      view.handleLocation(newLocation);
   }

   /**
    * Builds the mode popup: a radar item with id 0 always, and a flip item with id 1 unless the
    * account's region resolves to MM or BD. Selections go to a fresh LookAroundMenuClickListener
    * kept in popupMenuListener.
    */
   static void showModeMenu(BTLookAroundView view, View anchor) {
      PopupMenu menu = new PopupMenu(view.getContext());
      view.popupMenuListener = new LookAroundMenuClickListener(view);
      menu.setCallback(view.popupMenuListener);
      menu.addRadarItem(R.string.title_radar, R.drawable.radar_menu_icon, Integer.valueOf(0), false);
      String countryCode = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG");
      if(!countryCode.equals("MM") && !countryCode.equals("BD")) {
         menu.addItemWithIcon(R.string.title_flip, R.drawable.flip_menu_icon, Integer.valueOf(1));
      }

      menu.setNarrowWidth(210);
      menu.buildDropdownLayout();
      menu.showWithGravity(anchor);
   }

   /**
    * Ignored while a refresh is running or busy is set. When the account's region allows age
    * filtering, a filter dialog is opened, seeded with the current gender and age range, unless
    * the dialog passed in is already showing. Otherwise a gender-only popup is shown whose item
    * ids 257, 258 and 259 are the same values updateFilterMenu switches on.
    */
   static void showFilterOptions(BTLookAroundView view, LookAroundFilterDialog dialog, View anchor) {
      if(!view.ptrListView.isRefreshing() && !view.busy) {
         MyInfoManager.getInstance();
         String account = PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG");
         if(AppUpdateManager.getInstance().isAgeFilterAllowed(account)) {
            if(dialog == null || !dialog.isShowing()) {
               LookAroundFilterDialog filterDialog = new LookAroundFilterDialog(view.getActivity(), view.gender, view.minAge, view.maxAge);
               filterDialog.setListener(view.queryCallback);
               filterDialog.show();
            }
         } else {
            PopupMenu menu = new PopupMenu(view.getActivity());
            menu.addItemWithIcon(R.string.bt_look_around_males, -999, Integer.valueOf(257));
            menu.addItemWithIcon(R.string.bt_look_around_females, -999, Integer.valueOf(258));
            menu.addItemWithIcon(R.string.bt_look_around_all, -999, Integer.valueOf(259));
            menu.setCallback(view.genderMenuListener);
            menu.buildDropdownLayout();
            menu.showWithGravity(anchor);
         }
      }
   }

   /**
    * The result is handed to BackgroundExecutor and handled off the calling thread.
    */
   static void postResult(BTLookAroundView view, BuddyListCallbackInterface result) {
      BackgroundExecutor.getInstance().post(new InvalidUserIdsRunnable(view, result));
   }

   /**
    * Records key under a new RequestId before the request is sent, so the entry already exists
    * whatever the request does next.
    */
   static void requestUserInfo(BTLookAroundView view, List userIds, String key) {
      RequestId requestId = new RequestId();
      view.pendingRequests.put(requestId, key);
      AvatarManager.getInstance().requestUserInfo(requestId, userIds);
   }

   /**
    * Called when the list wants more rows. If the adapter reports items, or the query is done, it
    * only clears busy and sets the footer. Otherwise it reuses the last fix when it is at most
    * 600000 ms old, for example one taken 540000 ms ago, and asks for a new fix when it is older
    * or absent.
    */
   static void loadNextPage(BTLookAroundView view) {
      if(view.getAdapterCount() > 0) {
         view.busy = false;
         view.loadMoreView.setVisibility(View.VISIBLE);
      } else if(view.queryDone) {
         view.busy = false;
         view.loadMoreView.setVisibility(View.GONE);
      } else if(view.location != null && TimeUtil.currentTimeMillis() - view.location.getTime() <= 600000L) {
         // a location younger than ten minutes is reused
         view.requestNearbyUsers();
      } else {
         view.startLocationUpdates();
      }
   }

   /**
    * Clears refreshing and returns false whatever value is passed in.
    */
   static boolean clearRefreshing(BTLookAroundView view, boolean refreshing) {
      view.refreshing = false;
      return false;
   }

   static void showError(BTLookAroundView view, int errorCode) {
      view.handleError(errorCode);
   }

   /**
    * Shows the load-more footer when the adapter still reports items, then schedules
    * pendingLoadTask half a second later.
    */
   static void onQueryFinished(BTLookAroundView view) {
      if(view.adapter != null && view.adapter.appendItems() > 0) {
         view.loadMoreView.setVisibility(View.VISIBLE);
      }

      MainLoop.getInstance().postDelayed(view.pendingLoadTask, 500);
   }

   /**
    * refreshable must be assigned before onViewInit runs, because onViewInit reads it for the
    * pull-to-refresh control and for the list controller.
    */
   public BTLookAroundView(Context context, boolean inTab, boolean refreshable) {
      super(context, inTab);
      this.awaitingLocation = false;
      this.authedEventListener = new LookAroundLoadEventProcessor(this);
      this.ipToLocationListener = new LocationResponseProcessor(this);
      this.requestResultListener = new RequestResultProcessor(this);
      this.refreshable = refreshable;
      this.onViewInit();
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_look_around;
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      this.actionBarMenu.setListener(this.actionBarListener);
      this.actionBarMenu.setCancelButtonTextString(ResourceUtils.getString(R.string.bt_ignore));
      this.actionBarMenu.setConfirmButtonTextString(ResourceUtils.getString(R.string.title_settings));
      this.actionBarMenu.setTitle(R.string.bt_tips);
      String message = LocaleUtil.getLocationHint();
      this.actionBarMenu.setMessageTextString(message);
      this.actionBarMenu.setIcon(-1);
      this.networkBannerView = (LinearLayout)this.findViewById(R.id.bt_network_banner_view);
      this.ptrListView = (BBPTRListView)this.findViewById(R.id.ptr_layout);
      this.listView = this.ptrListView.getListView();
      // Pull-to-refresh is allowed only when the view was constructed as refreshable; the loading
      // and error states turn it off and restore this value afterwards.
      this.ptrListView.setCanRefresh(this.refreshable);
      this.ptrListView.setShowLastUpdate(true);
      this.ptrListView.setRefreshRunnable(new LookAroundRunnable(this));
      this.listView.setHeaderDividersEnabled(false);
      this.loadMoreView = new BTLoadMoreItemView(this.getContext());
      this.loadMoreView.setVisibility(View.GONE);
      this.listView.addFooterView(this.loadMoreView);
      // The stored value is in milliseconds and defaults to 1, so anything above 1 is a real
      // timestamp. It is divided down to seconds for the last-update label, for example 5000000 ms
      // becomes 5000.
      long lastLookAround = PrivacyLocation.getInstance()._getLong("last_lookaround", 1L);
      if(lastLookAround > 1L) {
         this.ptrListView.setLastUpdateTime((int)(lastLookAround / 1000L));
      }

      this.emptyView = this.findViewById(R.id.lookaround_empty_view);
      this.emptyView.setVisibility(View.GONE);
      this.emptyContentView = this.emptyView.findViewById(R.id.empty_content);
      this.loadingView = this.emptyView.findViewById(R.id.empty_loading);
      this.loadingImage = (ImageView)this.loadingView.findViewById(R.id.lookaround_image);
      this.invisibleView = this.emptyView.findViewById(R.id.look_around_invisible_view);
      this.adapter = new LookAroundController(this.refreshable);
      this.adapter.attach(this.listView, this);
      // Initial screen priority: invisible mode first, then the offline error, and only then the
      // loading animation. The actual lookup begins here only when RuntimeFlags reports sync
      // enabled.
      if(PrivacyLocation.getInstance()._getBoolean("invisible", false)) {
         this.showInvisibleState();
      } else if(!NetworkUtils.isNetworkConnected()) {
         this.handleError(4098);
      } else {
         this._displayOp("", true);
         if(RuntimeFlags.getInstance().isSyncEnabled()) {
            this.startLoading();
         }
      }

      ViewUtils.setOnClickListener(this.invisibleView, R.id.lookaround_visible_btn, new InvisibleClickListener(this), ConfigLimits.animationOffset);
      this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
   }

   /**
    * Collects the user ids of the LookAroundManager page at the adapter's total count, then passes
    * the list to AvatarManager.removeUpToDateUsers before returning that same list. Returns an
    * empty list when no page exists.
    */
   final List<Integer> getInvalidUserIdList() {
      ArrayList<Integer> userIds = new ArrayList<>();
      Collection<BBUserGeoInfo> geoInfos = LookAroundManager.getInstance().getUserPage(this.adapter.getTotalCount());
      if(geoInfos != null) {
         for(BBUserGeoInfo geoInfo : geoInfos) {
            userIds.add(Integer.valueOf(geoInfo.getUserId()));
         }
      }

      AvatarManager.getInstance().removeUpToDateUsers(userIds);
      return userIds;
   }

   @Override
   protected final void onShow() {
      super.onShow();
      // The banner is cleared and rebuilt on every show, so it reflects connectivity at that
      // moment and never stacks duplicate banners.
      this.networkBannerView.removeAllViews();
      if(!NetworkUtils.isNetworkConnected()) {
         inflate(this.getContext(), R.layout.bt_network_error_banner, this.networkBannerView);
      }

   }

   @Override
   public void _displayOp(String message, boolean cancelable) {
      TranslateAnimation animation = new TranslateAnimation(-ConfigLimits.animationOffset, ConfigLimits.animationOffset, 0.0F, 0.0F);
      animation.setDuration(600L);
      animation.setRepeatCount(-1);
      animation.setRepeatMode(2);
      this.emptyContentView.setVisibility(View.GONE);
      this.invisibleView.setVisibility(View.GONE);
      this.ptrListView.setEmptyView(this.loadingView, true);
      this.ptrListView.setCanRefresh(false);
      this.loadingImage.startAnimation(animation);
   }

   @Override
   public void _hideOp() {
      this.loadingView.setVisibility(View.GONE);
      this.ptrListView.setCanRefresh(this.refreshable);
      this.ptrListView.setEmptyView((View)null, false);
      this.invisibleView.setVisibility(View.GONE);
   }

   @Override
   public final void setupActionBar(BBActionBar bar) {
      super.setupActionBar(bar);
      this.actionBar = bar;
      this.actionBar.setTitle(ResourceUtils.getString(R.string.label_look_around));
      // These items are replaced straight away, because updateFilterMenu below clears the bar and
      // adds its own set.
      if(PrivacyLocation.getInstance()._getBoolean("location", true)) {
         this.actionBar.addItem(this.allFilterListener);
         this.actionBar.addItem(this.flipListener, false);
      }

      this.gender = LookAroundManager.getInstance().getGender();
      this.minAge = LookAroundManager.getInstance().getAgeMin();
      this.maxAge = LookAroundManager.getInstance().getAgeMax();
      this.updateFilterMenu();
      // Pushes the filter just read back into LookAroundManager, so the manager and this view
      // start from the same values.
      LookAroundManager.getInstance().updateFilter(this.gender, this.minAge, this.maxAge);
   }

   /**
    * Rebuilds the bar from scratch. The gender button matches the current filter (257 male, 258
    * female, anything else all) and is left out in invisible mode. The flip item appears only for
    * refreshable views.
    */
   final void updateFilterMenu() {
      this.actionBar.clearItems();
      if(!PrivacyLocation.getInstance()._getBoolean("invisible", false)) {
         switch(this.gender) {
         case 257:
            this.actionBar.addItem(this.maleFilterListener);
            break;
         case 258:
            this.actionBar.addItem(this.femaleFilterListener);
            break;
         default:
            this.actionBar.addItem(this.allFilterListener);
         }
      }

      if(this.refreshable) {
         this.actionBar.addItem(this.flipListener, false);
      }

   }

   /**
    * Uses the adapter's appendItems count and returns 0 once onDestroy has cleared the adapter.
    */
   final int getAdapterCount() {
      return this.adapter != null?this.adapter.appendItems():0;
   }

   final void hideEmptyState() {
      this.ptrListView.setEmptyView((View)null, false);
      this.ptrListView.setCanRefresh(this.refreshable);
      this.loadingView.setVisibility(View.GONE);
      this.invisibleView.setVisibility(View.GONE);
   }

   /**
    * Empties the list and makes the invisible notice its empty view, with refresh disabled so a
    * pull cannot start a lookup while hidden.
    */
   final void showInvisibleState() {
      this.invisibleView.setVisibility(View.VISIBLE);
      this.adapter.resetItems();
      this.ptrListView.setEmptyView(this.invisibleView, true);
      this.loadingView.setVisibility(View.GONE);
      this.emptyContentView.setVisibility(View.GONE);
      this.ptrListView.setCanRefresh(false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The adapter is cleared first; getAdapterCount, onShowView and handleError all check it for
      // null, so they stay usable if called after destruction.
      this.adapter = null;
      this.locationTimeoutTask.cancelRunnable();
      MainLoop.getInstance().remove(this.locationTimeoutTask);
      MainLoop.getInstance().remove(this.pendingLoadTask);
      LocationService.getInstance().removeListener(this.locationUpdateListener);
      AvatarCache.getInstance();
      // Leaves the shared AvatarCache unpaused after this view is destroyed.
      AvatarCache.setPaused(false);
   }

   /**
    * A non-null fix is stamped, submitted to the server as the user's position, stored and used
    * for a first-page query. A null fix only resets the cursor and queryDone flag, so the next
    * query starts from the first page.
    */
   private void handleLocation(@Nullable Location newLocation) {
      if(newLocation != null) {
         newLocation.setTime(System.currentTimeMillis());
         GeoLocation geoLocation = new GeoLocation();
         geoLocation.latitude = (float)newLocation.getLatitude();
         geoLocation.longitude = (float)newLocation.getLongitude();
         ProtocolRequests.getInstance();
         ProtocolRequests.sendMobileFeatureAction(new RequestId(), "submit", geoLocation, null, null);
      }

      this.searchCursor = null;
      this.queryDone = false;
      if(newLocation != null) {
         // Restamped with TimeUtil's clock, which loadNextPage uses to decide whether this fix is
         // still fresh.
         newLocation.setTime(TimeUtil.currentTimeMillis());
         this.location = newLocation;
         this.requestNearbyUsers();
      }

   }

   /**
    * Does nothing without a stored fix. A non-null token arms the timeout and shows the footer. A
    * null token from LookAroundManager is treated like a network failure, code 4098, and clears
    * busy.
    */
   final void requestNearbyUsers() {
      if(this.location != null) {
         Logger.info("request nearby users by location %s", this.location.getProvider());
         GeoLocation geoLocation = new GeoLocation((float)this.location.getLatitude(), (float)this.location.getLongitude());
         this.requestToken = LookAroundManager.getInstance().requestLookAround(geoLocation, this.searchCursor);
         if(this.requestToken != null) {
            // The timeout is 10000 ms by default and 15000 ms when isFastNetwork returns true.
            int timeout = 10000;
            boolean fastNetwork = NetworkUtils.isFastNetwork(this.getContext());
            if(fastNetwork) {
               timeout = 15000;
            }

            MainLoop.getInstance().postDelayed(this.locationTimeoutTask, timeout);
            this.loadMoreView.setVisibility(View.VISIBLE);
         } else {
            this.handleError(4098);
            this.busy = false;
         }

      }
   }

   /**
    * Every code is logged first. The screen changes only while the activity is alive and the empty
    * view exists. Cases that leave the labeled block set handled to true when the state is already
    * resolved (rows kept, or a cached fix reused) and to false when an error screen must replace
    * the list.
    */
   private void handleError(int errorCode) {
      Logger.exception(new Exception(String.format(Locale.ENGLISH, "BBQueryUserLocationWithIpResponseProcessor handle error %d", Integer.valueOf(errorCode))));
      // Whatever the code, the load-more footer is hidden below and the action button starts
      // hidden, so each case turns on only what it needs.
      if(this.getActivity() != null && !this.getActivity().isFinishing() && this.emptyView != null) {
         this.loadMoreView.setVisibility(View.GONE);
         TextView reasonView = (TextView)this.emptyContentView.findViewById(R.id.text_reason);
         Button actionButton = (Button)this.emptyContentView.findViewById(R.id.btn_action);
         TextView googlePlayView = (TextView)this.emptyContentView.findViewById(R.id.text_google_play);
         actionButton.setVisibility(View.GONE);
         boolean handled;
         // cases that only break out of the switch end with the prompt to install Google Play services
         installPlayServices: {
            switch(errorCode) {
            case 1:
            case 9:
               break;
            case 3:
               reasonView.setText(R.string.label_google_play_service_enable_location);
               actionButton.setText(R.string.bt_ok);
               break;
            case 4:
            case 5:
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.googleplay_icon), null, null);
               reasonView.setText(R.string.label_google_play_service_login_location);
               reasonView.setBackgroundColor(Color.WHITE);
               googlePlayView.setVisibility(View.VISIBLE);
               reasonView.setVisibility(View.VISIBLE);
               actionButton.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_ok);
               actionButton.setOnClickListener(new PlayServicesErrorClickListener(this, errorCode));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            case 7:
            // With rows already listed, a network failure keeps them. It drops the timeout, and
            // during a pull shows a toast and schedules LookAroundRefreshRunnable after one
            // second. The early return skips both the IP fallback and the empty-screen step below.
            case 4098:
               if(this.adapter != null && this.adapter.getItemCount() > 0) {
                  MainLoop.getInstance().remove(this.locationTimeoutTask);
                  this.hideEmptyState();
                  if(this.ptrListView.isRefreshing()) {
                     ToastManager.showToastResource(R.string.label_lookaround_network_error);
                     MainLoop.getInstance().postDelayed(new LookAroundRefreshRunnable(this), 1000);
                  }

                  return;
               }

               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.lookaround_noresult), null, null);
               reasonView.setText(R.string.label_lookaround_network_error);
               reasonView.setBackgroundColor(Color.TRANSPARENT);
               googlePlayView.setVisibility(View.GONE);
               // Unlike most error screens, this one leaves pull-to-refresh enabled, so the user
               // can retry by pulling.
               this.ptrListView.setCanRefresh(true);
               handled = false;
               break installPlayServices;
            case 8:
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(R.string.label_google_play_service_error);
               reasonView.setBackgroundColor(Color.WHITE);
               reasonView.setVisibility(View.VISIBLE);
               googlePlayView.setVisibility(View.VISIBLE);
               actionButton.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_try_again);
               actionButton.setOnClickListener(new ReloadClickListener(this));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            case 2001:
               // An empty result while rows are listed keeps the list. It shows a gender-specific
               // toast, then schedules ResetListRunnable after one second. A gender other than
               // 257, 258 or 259 gets no toast.
               if(this.adapter != null && this.adapter.getItemCount() > 0) {
                  MainLoop.getInstance().remove(this.locationTimeoutTask);
                  switch(this.gender) {
                  case 257:
                     ToastManager.showToastResource(R.string.label_lookaround_no_male);
                     break;
                  case 258:
                     ToastManager.showToastResource(R.string.label_lookaround_no_female);
                     break;
                  case 259:
                     ToastManager.showToastResource(R.string.label_lookaround_empty_retry);
                  }

                  this.hideEmptyState();
                  MainLoop.getInstance().postDelayed(new ResetListRunnable(this), 1000);
                  handled = true;
                  break installPlayServices;
               }

               this.ptrListView.setCanRefresh(true);
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.lookaround_noresult), null, null);
               // Without rows the same gender choice sets the empty-screen text instead, and any
               // other gender value leaves the previous text in place.
               switch(this.gender) {
               case 257:
                  reasonView.setText(R.string.label_lookaround_no_male);
                  break;
               case 258:
                  reasonView.setText(R.string.label_lookaround_no_female);
                  break;
               case 259:
                  reasonView.setText(R.string.label_lookaround_empty_retry);
               }

               reasonView.setBackgroundColor(Color.TRANSPARENT);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.GONE);
               handled = false;
               break installPlayServices;
            case 4099:
            case 4100:
            case 4104:
               this.awaitingLocation = true;
               // A cached fix lets the lookup go ahead without a new one. The hint popup may be
               // posted first, and for 4099 and 4100 the IP request below is still sent
               // afterwards.
               Location cachedLocation = LocationService.getInstance().getLastLocation();
               if(cachedLocation != null) {
                  actionButton.setVisibility(View.GONE);
                  reasonView.setVisibility(View.GONE);
                  // popup interval in seconds, two days unless overridden in debug builds
                  int popupInterval = AppSignatureChecker.debugBuild ? (LookAroundManager.getInstance().getRefreshInterval() != -1 ? LookAroundManager.getInstance().getRefreshInterval() : 172800) : 172800;
                  // The popup needs the view shown, no update reminder, no pending profile hint,
                  // strictMode off, and more than popupInterval seconds since the stored
                  // last-shown time. With the default of 172800, a last showing at 1000000 s lets
                  // it appear at 1172801 s but not at 1172800 s.
                  if(this.isShowView() && !AppUpdateManager.getInstance().isReminderShowing() && !PopupManager.getInstance().shouldShowProfileHint() && !AppSignatureChecker.strictMode && TimeUtil.currentTimeSeconds() - LookAroundManager.getInstance()._getInt("location_popup_last_shown_time", 0) > popupInterval) {
                     MainLoop.getInstance().post(new LocationPopupRunnable(this));
                  }

                  this.handleLocation(cachedLocation);
                  handled = true;
                  break installPlayServices;
               }

               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(LocaleUtil.getLocationHint());
               reasonView.setBackgroundColor(Color.WHITE);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.VISIBLE);
               reasonView.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_turn_on);
               actionButton.setOnClickListener(new LocationSettingsClickListener(this));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            case 4101:
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(R.string.label_turn_on_location_tips);
               reasonView.setBackgroundColor(Color.WHITE);
               reasonView.setVisibility(View.VISIBLE);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_turn_on);
               actionButton.setOnClickListener(new EnableLocationClickListener(this));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            case 4102:
               // Set here and cleared again by the IP fallback below, which also handles 4102.
               this.awaitingLocation = true;
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(R.string.label_turn_on_location_tips);
               reasonView.setBackgroundColor(Color.WHITE);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.VISIBLE);
               reasonView.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_turn_on);
               actionButton.setOnClickListener(new LocationSettingsRetryListener(this));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            case 4103:
               Location lastKnownLocation = LocationService.getInstance().getLastLocation();
               // As with 4099, a cached fix is reused instead of showing an error, but without the
               // hint popup or the IP fallback.
               if(lastKnownLocation != null) {
                  actionButton.setVisibility(View.GONE);
                  reasonView.setVisibility(View.GONE);
                  this.handleLocation(lastKnownLocation);
                  handled = true;
                  break installPlayServices;
               }

               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(R.string.label_unable_get_location);
               reasonView.setBackgroundColor(Color.WHITE);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.VISIBLE);
               reasonView.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_try_again);
               // This retry screen leaves pull-to-refresh in its current state, whereas the
               // default case disables it.
               actionButton.setOnClickListener(new LookAroundClickListener(this));
               handled = false;
               break installPlayServices;
            default:
               reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
               reasonView.setText(R.string.label_unable_get_location);
               reasonView.setBackgroundColor(Color.WHITE);
               googlePlayView.setVisibility(View.GONE);
               actionButton.setVisibility(View.VISIBLE);
               reasonView.setVisibility(View.VISIBLE);
               actionButton.setText(R.string.bt_try_again);
               actionButton.setOnClickListener(new RetryClickListener(this));
               this.ptrListView.setCanRefresh(false);
               handled = false;
               break installPlayServices;
            }

            reasonView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.googleplay_icon), null, null);
            reasonView.setText(R.string.label_google_play_service_install_location);
            reasonView.setBackgroundColor(Color.WHITE);
            actionButton.setText(R.string.bt_download);
            googlePlayView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new PlayServicesInstallClickListener(this, errorCode));
            this.ptrListView.setCanRefresh(false);
            handled = false;
         }

         // fall back to locating by IP address
         if(errorCode == 4099 || errorCode == 4097 || errorCode == 4102 || errorCode == 3 || errorCode == 4100) {
            this.awaitingLocation = false;
            ProtocolRequests.getInstance();
            ProtocolRequests.requestLocationByIp(new RequestId());
            handled = true;
         }

         // Only unresolved errors tear down the list: the timeout is dropped, any running pull is
         // finished, rows are cleared and the prepared message becomes the list's empty view.
         if(!handled) {
            MainLoop.getInstance().remove(this.locationTimeoutTask);
            this.ptrListView.finishRefresh();
            if(this.adapter != null) {
               this.adapter.resetItems();
            }
            this.loadingView.setVisibility(View.GONE);
            this.emptyContentView.setVisibility(View.VISIBLE);
            this.ptrListView.setEmptyView(this.emptyContentView, true);
            this.invisibleView.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Entry point for a full reload. Offline goes straight to the 4098 screen. Invisible mode shows
    * its notice and stops any running pull. Otherwise refreshing is set and the pull-to-refresh
    * control, given its LookAroundRunnable in onViewInit, is started.
    */
   final void startLoading() {
      if(!NetworkUtils.isNetworkConnected()) {
         this.handleError(4098);
      } else {
         this.hideEmptyState();
         if(PrivacyLocation.getInstance()._getBoolean("invisible", false)) {
            this.showInvisibleState();
            this.ptrListView.finishRefresh();
         } else {
            this.refreshing = true;
            this.ptrListView.startRefresh();
         }
      }
   }

   /**
    * Activates LocationService with a forced update and subscribes locationUpdateListener, which
    * onDestroy removes. While offline it shows the 4098 screen instead of waiting for a fix.
    */
   final void startLocationUpdates() {
      if(NetworkUtils.isNetworkConnected()) {
         LocationService.getInstance().setActive(true);
         LocationService.getInstance().setForceUpdate(true);
         LocationService.getInstance().addListener(this.locationUpdateListener);
      } else {
         this.handleError(4098);
      }

   }

   @Override
   public void onInstallBBNotification() {
      super.onInstallBBNotification();
      // Each registration here has a matching unregister in onFreeBBNotification; clubBusListener
      // handles three club events through one instance.
      this.register("user_info_list", this.requestResultListener, EventBusType.NETWORK_BUS);
      this.register("authed_event", this.authedEventListener, EventBusType.NETWORK_BUS);
      this.register("CLUB_MEMBER_UPDATE", this.clubBusListener, EventBusType.NETWORK_BUS);
      this.register("FIND_CLUB_INFO", this.clubBusListener, EventBusType.NETWORK_BUS);
      this.register("FIND_RECRUIT_CLUB_INFO_LOAD", this.clubBusListener, EventBusType.NETWORK_BUS);
      EventBus2.getInstance().register("IP_TO_LOCATION", this.ipToLocationListener);
      ChatSessionManager.getInstance().events.lookAround().addListener(this.networkListener);
      ChatSessionManager.getInstance().getInvisibleState().addListener(this.userInfoListener);
   }

   @Override
   public void onFreeBBNotification() {
      super.onFreeBBNotification();
      this.unregister("user_info_list", this.requestResultListener, EventBusType.NETWORK_BUS);
      this.unregister("authed_event", this.authedEventListener, EventBusType.NETWORK_BUS);
      this.unregister("CLUB_MEMBER_UPDATE", this.clubBusListener, EventBusType.NETWORK_BUS);
      this.unregister("FIND_CLUB_INFO", this.clubBusListener, EventBusType.NETWORK_BUS);
      this.unregister("FIND_RECRUIT_CLUB_INFO_LOAD", this.clubBusListener, EventBusType.NETWORK_BUS);
      EventBus2.getInstance().unregister("IP_TO_LOCATION", this.ipToLocationListener);
      ChatSessionManager.getInstance().events.lookAround().removeListener(this.networkListener);
      ChatSessionManager.getInstance().getInvisibleState().removeListener(this.userInfoListener);
   }

   @Override
   public void onShowView() {
      super.onShowView();
      // Registered on each show and removed in onHideView, so network-unavailable events reach the
      // view only while it is visible.
      this.register("core_on_network_unavailable", this.networkUnavailableListener, EventBusType.NETWORK_BUS);
      if(this.adapter != null) {
         // Re-checks the location preference every time the tab is shown, so turning it off
         // elsewhere empties the list with the 4101 screen.
         if(!PrivacyLocation.getInstance()._getBoolean("location", true)) {
            this.adapter.resetItems();
            this.handleError(4101);
            return;
         }

         // A location request left pending by handleError, as with code 4104, resumes here when
         // the user comes back, with pull-to-refresh re-enabled.
         if(this.awaitingLocation) {
            this.awaitingLocation = false;
            this.ptrListView.setCanRefresh(true);
            this.startLocationUpdates();
            return;
         }
      }

   }

   @Override
   public void onHideView() {
      super.onHideView();
      this.unregister("core_on_network_unavailable", this.networkUnavailableListener, EventBusType.NETWORK_BUS);
   }
}
