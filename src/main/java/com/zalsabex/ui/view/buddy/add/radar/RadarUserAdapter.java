package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.widget.ListView;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.features.RadarManager;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserItemHost;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.chat.GeoDistance;
import com.veltenex.location.GeoLocation;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.ViewController;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the radar found (RadarManager), one look-around user row each, in the order found, with
 * the distance from where the radar asked.
 */
final class RadarUserAdapter extends ViewController<ListView> implements Section<BBBaseListItem> {

    private final List<BBBaseListItem> rows = new ArrayList<BBBaseListItem>();
    private Rows adapter;

    @Override
    public final void onHostInit() {
        adapter = new Rows(this);
        _getAttachedView().setAdapter(adapter);
    }

    /** With reload the rows are built again from the users found, else only redrawn. */
    final void refresh(boolean reload) {
        if (reload) {
            rows.clear();
            int now = TimeUtil.now();
            GeoLocation place = RadarManager.getInstance().getPlace();
            for (MobileUserLocationResponse.MobileUserLocationInfo user : RadarManager.getInstance().getUsers()) {
                BBUserGeoInfo info = new BBUserGeoInfo();
                info.set(user.UserId, user.Latitude == null ? 0.0F : user.Latitude, user.Longitude == null ? 0.0F : user.Longitude);
                if (place != null) {
                    new GeoDistance(place.longitude, place.latitude).updateDistance(info);
                }
                if (user.TimeInterval != null) {
                    info.setTimeStamp(now - user.TimeInterval);
                }
                LookAroundUserItemHost row = new LookAroundUserItemHost();
                row.setData(info);
                rows.add(row);
            }
        }
        adapter.notifyDataSetChanged();
    }

    final int getItemCount() {
        return rows.size();
    }

    final void reset() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final BBBaseListItem getItem(int position) {
        return rows.get(position);
    }

    static final class Rows extends SectionAdapter<BBBaseListItem> {

        final RadarUserAdapter owner;

        Rows(RadarUserAdapter owner) {
            this.owner = owner;
        }

        @Override
        protected final Section<BBBaseListItem> _getSection() {
            return owner;
        }

        @Override
        protected final Context _getContext() {
            return owner._getHostView().getActivity();
        }
    }
}
