package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;
import com.veltenex.util.ProfileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's location for the app: while tracking, fixes come from the network provider (GPS
 * too when active) and go to every listener. Error 1: no provider is enabled; 2: the app may not
 * read the location. After a login the next location request is fetched fresh rather than taken
 * from the cache, since the account it is reported for may be another. For tests the debug screen
 * may put the device at one of a few fixed places (index 0: the device's own location).
 */
public final class LocationService implements LocationListener {
    private static final LocationService instance = new LocationService();

    private final List<NiceLocationListener> listeners = new ArrayList<NiceLocationListener>();
    private boolean active = false;
    private boolean tracking = false;
    private boolean forceUpdate;
    private int selectedIndex;
    private static final String[] PLACE_NAMES = {"Device", "Singapore", "Bangkok", "Taipei", "Jakarta", "Moscow", "Hanoi", "Manila"};
    private static final double[][] PLACES = {{0, 0}, {1.2897, 103.8501}, {13.7563, 100.5018}, {25.0330, 121.5654},
            {-6.2088, 106.8456}, {55.7558, 37.6173}, {21.0278, 105.8342}, {14.5995, 120.9842}};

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
        if (selectedIndex > 0) {
            Location place = new Location("debug");
            place.setLatitude(PLACES[selectedIndex][0]);
            place.setLongitude(PLACES[selectedIndex][1]);
            place.setTime(System.currentTimeMillis());
            return place;
        }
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

    public static ArrayList<String> getLocationNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (String name : PLACE_NAMES) {
            names.add(name);
        }
        return names;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Puts the device at the place of the debug list; its listeners hear of it at once. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (index > 0) {
            onLocationChanged(getLastLocation());
        }
    }

    /** The listeners get the newest known location again, and the next request is fetched fresh. */
    public static void requestLocationUpdate() {
        LocationService service = getInstance();
        service.setForceUpdate(true);
        Location location = service.getLastLocation();
        if (location != null) {
            service.onLocationChanged(location);
        }
    }

    public static void onLogin() {
        getInstance().setForceUpdate(true);
    }

    /**
     * The listener gets the newest known location at once, unless a fresh one was asked for or
     * none is known: then the providers are asked for one and it comes with the next fix. A debug
     * place is always fresh.
     */
    public void addListener(NiceLocationListener listener) {
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        Location known = forceUpdate && selectedIndex == 0 ? null : getLastLocation();
        forceUpdate = false;
        if (known != null) {
            listener.onGetNiceLocation(known);
        } else {
            tracking = true;
            start();
        }
    }

    public synchronized void removeListener(NiceLocationListener listener) {
        listeners.remove(listener);
    }

    /** Whether the device can locate itself: a provider is on, or the debug screen chose a place. */
    public static boolean isLocationEnabled() {
        LocationManager manager = getInstance().manager();
        return getInstance().selectedIndex > 0 || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether the device has a provider the user can turn on in the settings. */
    public static boolean canEnableLocation() {
        List<String> providers = getInstance().manager().getAllProviders();
        return providers.contains(LocationManager.NETWORK_PROVIDER) || providers.contains(LocationManager.GPS_PROVIDER);
    }

    /** The name of the place the debug screen put the device at, shown in place of a distance. */
    public String getCustomLocationName(int userId) {
        return selectedIndex > 0 ? PLACE_NAMES[selectedIndex] : null;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (tracking) {
            start();
        }
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
        if (tracking) {
            start();
        } else {
            manager().removeUpdates(this);
        }
    }

    private LocationManager manager() {
        return (LocationManager) AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private void start() {
        LocationManager manager = manager();
        manager.removeUpdates(this);
        List<String> providers = new ArrayList<String>();
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (active && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (providers.isEmpty()) {
            notifyError(1);
            return;
        }
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 60000L, 100f, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Logger.exception(e);
            notifyError(2);
        }
    }

    private void notifyError(int code) {
        for (NiceLocationListener listener : snapshot()) {
            listener.onError(code);
        }
    }

    private synchronized List<NiceLocationListener> snapshot() {
        return new ArrayList<NiceLocationListener>(listeners);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (selectedIndex > 0 && !"debug".equals(location.getProvider())) {
            location = getLastLocation();
        }
        for (NiceLocationListener listener : snapshot()) {
            listener.onGetNiceLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
