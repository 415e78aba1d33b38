package com.zalsabex.ui.view.buddy.add.radar;

import android.location.Location;

import com.zalsabex.features.RadarManager;
import com.zalsabex.locationservice.location.NiceLocationListener;
import com.veltenex.location.GeoLocation;

/**
 * Each location fix asks the server who is near (radar); a request that cannot be sent shows
 * the network error. Location errors show their status.
 */
final class LocationUpdateListener implements NiceLocationListener {

    final BTBuddyRadarView radarView;

    LocationUpdateListener(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onGetNiceLocation(Location location) {
        if (radarView.radarCancelled || !radarView.searching) {
            return;
        }
        if (!RadarManager.getInstance().requestRadar(new GeoLocation((float) location.getLatitude(), (float) location.getLongitude()))) {
            radarView.handleNetworkError();
        }
    }

    @Override
    public final void onError(int errorCode) {
        radarView.showStatus(errorCode);
    }
}
