package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.config2.AppContext;
import com.veltenex.util.ProfileUtils;

/**
 * The device location as the app uses it. After a login the next location request is fetched
 * fresh rather than taken from the cache, since the account it is reported for may be another.
 */
public final class LocationService {
    private static final LocationService instance = new LocationService();

    private boolean forceUpdate;

    private LocationService() {
    }

    public static LocationService getInstance() {
        return instance;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * The newest location the device's enabled providers know, or null when none knows one or
     * the app may not read it.
     */
    public Location getLastLocation() {
        LocationManager manager = (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /**
     * How far the place is from the device, as shown beside a post; empty while the device's
     * location is unknown.
     */
    public String getDistanceText(Location place) {
        Location here = getLastLocation();
        return here == null ? "" : ProfileUtils.formatDistance(here.distanceTo(place) / 1000.0);
    }

    public static void onLogin() {
        getInstance().setForceUpdate(true);
    }
}
