/*
 * Drop-down popup that lists online group members with their distance and last location time.
 * show() opens a BasePopupHolder below an anchor and starts loadMembers, a three-step Bolts chain.
 * A UI step may show a loading view. A background step reads ids from the weakly held host, builds
 * sorted MemberEntry objects and, on a refresh, sends location and user info requests. A final UI
 * step stores the result and calls refreshContent. Answers to the requests arrive through
 * busListener and networkListener, which are registered while the container is attached, and each
 * answer triggers loadMembers(false), so the list redraws without sending new requests.
 */
package com.zalsabex.ui.view.chat.discussion;

import bolts.Task;

import android.content.Context;
import android.location.Location;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLoadMoreItemView;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.chat.GeoDistance;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.ui.base.DismissCallback;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.CollectionUtil;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.ixtefen.android.widget.BButton;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OnlineMembersPopup {

    /**
     * Height of one list row; the adapter sizes the list at 2 to 5 of these.
     */
    static final int ROW_HEIGHT = ConfigLimits.limit24*2;
    /**
     * Fixed height of the loading view shown while a refresh is in progress.
     */
    static final int LOAD_MORE_HEIGHT = ConfigLimits.limit40 + ConfigLimits.limit40 + ConfigLimits.limit16;

    LinearLayout contentLayout; //represent the content of the popup
    /**
     * Root view handed to the popup window; attaching and detaching it registers and drops the
     * event listeners.
     */
    private PopupContainerLayout container;
    /**
     * Created on each show and null before the first one; isShowing and dismissPopup check it.
     */
    private BasePopupHolder popupWindow;

    ActionHandler busListener = new MemberListEventListener(this);
    AnyThreadListener networkListener = new UserInfoListEventHandler(this);
    OnlineMembersAdapter adapter = new OnlineMembersAdapter(this);
    List<Integer> memberIds;  //ids of the members in the member list
    /**
     * Weak, so the popup does not keep its host alive. Every use checks for null, and loadMembers
     * closes the popup once the host is gone.
     */
    WeakReference<OnlineMembersHost> hostRef;
    BTLoadMoreItemView loadMoreView;
    Context context;

    /**
     * Sorted entries read by the adapter and replaced as a whole by LoadResultContinuation. It can
     * hold fewer items than memberIds, because members without a recent location are left out.
     */
    ArrayList<MemberEntry> memberEntries;

    View noLocationView;

    BTextView titleView;
    ListView memberListView;
    private DismissCallback popupCallback = new PopupCallback(this);
    /**
     * Id of the latest location request; MemberListEventListener handles only answers that match
     * it.
     */
    RequestId memberListRequest;
    /**
     * Id of the latest user info request; UserInfoListEventHandler reacts only to acks that match
     * it.
     */
    RequestId userInfoRequest;

    /**
     * Builds the view tree once: the content area, a one-pixel divider, then the clickable title
     * at the bottom. The content area starts empty and is filled by the load chain.
     */
    public OnlineMembersPopup(Context context, OnlineMembersHost host) {
        container = new PopupContainerLayout(this, context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);

        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundResource(R.color.zalsabex_common_white_bg);
        container.addView(contentLayout);

        View horizontalSplit = new View(context);
        horizontalSplit.setBackgroundResource(R.color.grey_background);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(ConfigLimits.limit16, 0, ConfigLimits.limit16, 0);
        horizontalSplit.setLayoutParams(params);
        container.addView(horizontalSplit);

        titleView = new BTextView(context);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConfigLimits.limit20 + ConfigLimits.limit16);
        lp.gravity = Gravity.CENTER;
        titleView.setLayoutParams(lp);
        titleView.setTextColor(ResourceUtils.getColor(R.color.text_highlight));
        titleView.setBackgroundResource(R.color.zalsabex_common_white_bg);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        container.addView(titleView);

        this.context = context;
        memberIds = new ArrayList<Integer>(0);
        memberEntries = new ArrayList<MemberEntry>();
        hostRef = new WeakReference<OnlineMembersHost>(host);
        titleView.setOnClickListener(new OnlineMembersTitleClickListener(this));
    }

    /**
     * Opens only when the host still exists and the popup is not already showing, so repeated
     * calls do not stack windows or loads.
     */
    public final void show(View anchor) {
        OnlineMembersHost host = hostRef.get();
        if (host != null) {
            if (!isShowing()) {
                popupWindow = new BasePopupHolder(container, 1);
                popupWindow.setDismissListener(popupCallback);
                popupWindow.showBelow(anchor);

                // The first load after each show is a refresh, so location and user info requests
                // go out.
                loadMembers(true);
            }
        }
    }

    /**
     * Only reloads from stored data, without new requests, while the popup is showing; the window
     * is closed by dismissPopup.
     */
    public final void hide() {
        if (isShowing()) {
            loadMembers(false);
        }
    }

    /**
     * Load the members and display the result.
     *
     * @param refresh True if new data is expected. False if just refresh the existing data.
     */
    void loadMembers(boolean refresh) {
        // With the host gone there is nothing to load from, so the popup is closed instead.
        OnlineMembersHost host = hostRef.get();
        if (host != null) {
            // The loading view is set up on the UI thread, entries are built off it, and views are
            // touched again only on the UI thread. Because continueWith runs even after a fault,
            // LoadResultContinuation checks the task state.
            Task.call(new ShowNoMemberCallable(this, refresh),
                    Task.UI_THREAD_EXECUTOR)
                    .continueWith(new LoadMembersContinuation(this, host, refresh),
                            Task.BACKGROUND_EXECUTOR)
                    .continueWith(new LoadResultContinuation(this), Task.UI_THREAD_EXECUTOR);
        } else {
            dismissPopup();
        }
    }

    /**
     * With no last known device location this returns an empty list, and the popup shows the
     * placeholder row. The current user is added without geo info unless location-invisible is
     * set. Other members need a stored geo info, and their distance is recomputed from the device
     * location before they are added.
     */
    ArrayList buildMemberEntries(List memberIds) {
        ArrayList memberEntries = new ArrayList();
        Location loc = LocationService.getInstance().getLastLocation();
        if (loc != null) {
            GeoDistance distance = new GeoDistance(loc.getLongitude(), loc.getLatitude());
            int now = TimeUtil.getCurrentTime();

            for (Integer id : (List<Integer>) memberIds) {
                BBUserInfo user = AvatarManager.getInstance().getUserInfo(id);
                if (AppConfig.counter.equals(id)) {
                    //Only add the current user if location-invisible is off
                    if (!PrivacyLocation.getInstance()._getBoolean("invisible", false)) {
                        memberEntries.add(new MemberEntry(user, null));
                    }
                } else {
                    BBUserGeoInfo geoInfo = UserDatabaseManager.getInstance().dailyCircleVersionManager.getGeoInfo(id);
                    // Example: with now 10000, a stamp of 7000 (3000 behind) is kept and one of
                    // 6000 (4000 behind, over 60 * 60) is dropped.
                    if (geoInfo != null && now - geoInfo.getTimeStamp() < 60 * 60) {
                        distance.updateDistance(geoInfo);
                        memberEntries.add(new MemberEntry(user, geoInfo));
                    }
                }
            }

            // Sort the updated list.
            Collections.sort(memberEntries, new MemberSortComparator(this));

        }
        return memberEntries;
    }

    /**
     * Reset the content of the popup based on location-service settings and number of members
     */
    void refreshContent() {
        // The list needs both the user's location flag, on by default, and device location
        // enabled; otherwise the enable-location view is shown.
        boolean canDisplayMemberList = PrivacyLocation.getInstance()._getBoolean("location", true);
        if (canDisplayMemberList) {
            canDisplayMemberList = LocationService.getInstance().isLocationEnabled();
        }

        if (canDisplayMemberList) {
            // The ListView is created once and reused; its height is set right after the adapter
            // is attached.
            if (memberListView == null) {
                memberListView = new ListView(context);
                memberListView.setSelector(R.color.transparent);
                memberListView.setCacheColorHint(ResourceUtils.getColor(R.color.transparent));
                memberListView.setDividerHeight(0);
                memberListView.setFastScrollEnabled(false);
                memberListView.setSmoothScrollbarEnabled(true);
                memberListView.setFooterDividersEnabled(false);
                memberListView.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
                memberListView.setAdapter(adapter);
                adapter.updateListHeight();
            }
            // Clearing the content also removes the loading view that showLoadMoreView may have
            // put there.
            contentLayout.removeAllViews();
            contentLayout.addView(memberListView);
            adapter.notifyDataSetChanged();
        } else {
            if (noLocationView == null) {
                noLocationView = LayoutInflater.from(context).inflate(R.layout.
                        bb_group_online_popup_no_location_service, null);
                BButton button = (BButton) noLocationView.findViewById(R.id.btn_action);
                button.setOnClickListener(new LocationEnableClickListener(this));
            }
            contentLayout.removeAllViews();
            contentLayout.addView(noLocationView);
        }
        // The title counts all member ids, not just the listed entries: 8 members of whom 3 have
        // recent locations still read 8.
        titleView.setText(ResourceUtils.getFormattedString(R.string.txt_online_pop_up_view_all_member, memberIds.size()));
    }

    /**
     * Each request gets a new RequestId, so answers to earlier requests no longer match. An empty
     * list sends nothing and keeps the previous id.
     */
    void requestLocations(List memberIds) {
        if (!CollectionUtil.isEmpty(memberIds)) {
            memberListRequest = new RequestId();
            ProtocolRequests.getInstance().requestLocation(memberIds, memberListRequest);
        }
    }


    /**
     * Copies the ids before removeUpToDateUsers trims them, so the caller's list is left as it is,
     * and asks only for the users left after the trim.
     */
    void requestUserInfos(List memberIds) {
        if (!CollectionUtil.isEmpty(memberIds)) {
            userInfoRequest = new RequestId();
            ArrayList userIdList = new ArrayList<Integer>(memberIds);
            AvatarManager.getInstance().removeUpToDateUsers(userIdList);

            if (!CollectionUtil.isEmpty(userIdList)) {
                AvatarManager.getInstance().requestUserInfo(userInfoRequest, userIdList);
            }
        }
    }

    /**
     * False before the first show and after the window is dismissed.
     */
    public final boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The loading view is created once and reused.
     */
    void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new BTLoadMoreItemView(context);
            loadMoreView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LOAD_MORE_HEIGHT));
        }
        contentLayout.removeAllViews();
        contentLayout.addView(loadMoreView);
    }

    /**
     * Does nothing before the first show.
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
