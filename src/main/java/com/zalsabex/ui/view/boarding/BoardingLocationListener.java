/*
 * Location listener for the boarding activity. Both callbacks are empty, so errors and received
 * locations are ignored, and the stored activity is never read.
 */
package com.zalsabex.ui.view.boarding;

import android.location.Location;

import com.zalsabex.locationservice.location.NiceLocationListener;

final class BoardingLocationListener implements NiceLocationListener {
    final BTBoardingActivity activity;
    
    BoardingLocationListener(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onGetNiceLocation(Location location) {
    }
}
