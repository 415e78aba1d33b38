/*
 * Handles an action bar selection by opening the system location-source settings screen through
 * the view's activity. If no activity can handle that intent, the error is logged and a toast is
 * shown.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ActionBarListener;
import com.veltenex.util.Logger;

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
            try
            {
                // The action string matches Settings.ACTION_LOCATION_SOURCE_SETTINGS, launched
                // from the view's hosting activity.
                view.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
            catch (final ActivityNotFoundException e)
            {
                // The exception is caught here so a missing settings screen does not crash the
                // view.
                Logger.logException(e);
                ToastManager.showToastResource(R.string.hud_location_settings_not_found);
            }
        }
    }
}
