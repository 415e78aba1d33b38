package com.zalsabex.ui.view.lookaround;

import android.content.Intent;

import com.veltenex.ui.control.ActionBarListener;

final class LocationSettingsCallback implements ActionBarListener
{
    
    final BTLookAroundView  view;
    
    LocationSettingsCallback(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onSelected(final boolean b)
    {
        // Only false opens the system location-source settings screen. True does nothing.
        if (!b)
        {
            view.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }
}
