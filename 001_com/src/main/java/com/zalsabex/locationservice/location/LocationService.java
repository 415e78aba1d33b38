package com.zalsabex.locationservice.location;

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

    public static void onLogin() {
        getInstance().setForceUpdate(true);
    }
}
