package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ListView;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.chat.GeoDistance;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.event.ActionHandler;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.locationservice.location.NiceLocationListener;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserItemHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The flip screen: once the device's place is known it asks the server who is near (cmd 121
 * "flip") and lists the users of the answer (the flip event) by name and distance, in the
 * server's order.
 */
final class BTBuddyFlipView extends BBBaseCloseActionView implements Section<BBBaseListItem>, NiceLocationListener, ActionHandler {
    /** How many users one flip asks for. */
    private static final int FLIP_COUNT = 20;

    private final List<BBBaseListItem> rows = new ArrayList<BBBaseListItem>();
    ListView userList;
    private SectionAdapter<BBBaseListItem> adapter;
    private GeoLocation place;

    BTBuddyFlipView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        userList = new ListView(context);
        return userList;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.title_flip));
        adapter = new SectionAdapter<BBBaseListItem>() {
            @Override
            protected Context _getContext() {
                return getContext();
            }

            @Override
            protected Section<BBBaseListItem> _getSection() {
                return BTBuddyFlipView.this;
            }
        };
        userList.setAdapter(adapter);
        LocationService.getInstance().addListener(this);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        ChatSessionManager.getInstance().getFlipEvent().addListener(this);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().getFlipEvent().removeListener(this);
    }

    @Override
    public void onDestroy() {
        LocationService.getInstance().removeListener(this);
        super.onDestroy();
    }

    /** One flip for the first place known. */
    @Override
    public void onGetNiceLocation(Location location) {
        LocationService.getInstance().removeListener(this);
        place = new GeoLocation((float) location.getLatitude(), (float) location.getLongitude());
        if (!ProtocolRequests.requestFlip(FLIP_COUNT, false, new ArrayList<Integer>(), place, null, new RequestId())) {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastManager.showToastResource(R.string.label_unable_get_location);
    }

    /** The users a flip found. */
    @Override
    public void fire(Object found) {
        rows.clear();
        for (MobileUserLocationResponse.MobileUserLocationInfo user : (List<MobileUserLocationResponse.MobileUserLocationInfo>) found) {
            BBUserGeoInfo info = new BBUserGeoInfo();
            info.set(user.UserId, user.Latitude == null ? 0.0F : user.Latitude, user.Longitude == null ? 0.0F : user.Longitude);
            new GeoDistance(place.longitude, place.latitude).updateDistance(info);
            LookAroundUserItemHost row = new LookAroundUserItemHost();
            row.setData(info);
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public BBBaseListItem getItem(int position) {
        return rows.get(position);
    }
}
