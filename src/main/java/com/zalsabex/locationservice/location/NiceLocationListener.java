package com.zalsabex.locationservice.location;

import android.location.Location;

/**
 * Told of each location fix the location service gets, or of why it gets none.
 */
public interface NiceLocationListener {
    void onError(int errorCode);

    void onGetNiceLocation(Location location);
}
