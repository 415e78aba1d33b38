/*
 * Stores the last known location as two floats in preferences and rebuilds an Android Location
 * from them. When nothing is stored, getCachedLocation tries the geo info kept for
 * AppConfig.counter, caching it if usable and otherwise issuing a requestLocation for that uid.
 * The singleton registers as a logout listener and drops its instance on logout.
 */
package com.veltenex.session;

import android.location.Location;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.util.StringUtil;

import java.util.ArrayList;

public class PrivacyLocation extends PrefsBase implements LogoutListener {

    private static volatile PrivacyLocation instance = null;

    public static PrivacyLocation getInstance() {
        if (instance == null) {
            synchronized (PrivacyLocation.class) {
                if (instance == null) {
                    instance = new PrivacyLocation();
                }
            }
        }

        return instance;
    }

    private PrivacyLocation() {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix() {
        return "privacy";
    }

    public Location getCachedLocation() {
        float lng = _getFloat("location_longitude", -1f);
        // These two keys must match the ones written in cacheLocation. -1 marks a value never
        // stored, and only the longitude is tested for it.
        float lat = _getFloat("cache_latitue", -1f);
        Location cachedLocation = new Location("cached");
        cachedLocation.setLatitude((double) lat);
        cachedLocation.setLongitude((double) lng);
        // With nothing stored, the returned location holds -1/-1 unless usable geo info for
        // AppConfig.counter is found and copied in. A missing record or a zero coordinate triggers
        // requestLocation instead, and this call still returns -1/-1.
        if (lng == -1f) {
            if (AppConfig.counter != 0) {
                if (UserDatabaseManager.getInstance().dailyCircleVersionManager != null) {
                    BBUserGeoInfo geoInfo = UserDatabaseManager.getInstance().dailyCircleVersionManager.getGeoInfo(AppConfig.counter);
                    if (geoInfo == null || StringUtil.floatEquals(geoInfo.getLatitude(), 0f) || StringUtil.floatEquals(geoInfo.getLongitude(), 0f)) {
                        ArrayList<Integer> uids = new ArrayList<Integer>();
                        uids.add(AppConfig.counter);
                        ProtocolRequests.getInstance().requestLocation(uids, new RequestId());
                    } else {
                        cachedLocation.setLatitude((double) geoInfo.getLatitude());
                        cachedLocation.setLongitude((double) geoInfo.getLongitude());
                        cacheLocation(cachedLocation);
                    }
                }
            }
        }
        return cachedLocation;

    }

    public void cacheLocation(Location location) {
        // Coordinates are narrowed to float for storage, so later reads return the float-rounded
        // values.
        float lng = (float) location.getLongitude();
        float lat = (float) location.getLatitude();
        _setFloat("location_longitude", lng);
        _setFloat("cache_latitue", lat);
    }

    @Override
    public void logout() {
        // Clearing the reference makes the next getInstance build a new object, which runs check()
        // and registers again as a listener.
        instance = null;
    }
}
