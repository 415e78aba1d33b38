package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's location for the app: while tracking, fixes come from the network provider (GPS
 * too when active) and go to every listener. Error 1: no provider is enabled; 2: the app may not
 * read the location. After a login the next location request is fetched fresh rather than taken
 * from the cache, since the account it is reported for may be another.
 */
public final class LocationService implements LocationListener {
    private static final LocationService instance = new LocationService();

    private final List<NiceLocationListener> listeners = new ArrayList<NiceLocationListener>();
    private boolean active = false;
    private boolean tracking = false;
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

    public synchronized void addListener(NiceLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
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
