/*
 * Bridges the location service's two callbacks into the look-around view: a location fix goes to
 * onLocationReceived and an error code to showError, both static helpers that take the view.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;

import com.zalsabex.locationservice.location.NiceLocationListener;

final class LocationListenerAdapter implements NiceLocationListener
{
    
    final BTLookAroundView  view;
    
    LocationListenerAdapter(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onGetNiceLocation(final Location location)
    {
        BTLookAroundView.onLocationReceived(view, location);
    }
    
    @Override
    public final void onError(final int n)
    {
        BTLookAroundView.showError(view, n);
    }
}
