/*
 * Opens the system location source settings from the look-around view's activity. If no activity
 * handles that intent, the exception is logged and a toast says the settings were not found. The
 * click parameter shadows the field; this.view is the look-around view.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

final class LocationSettingsClickListener implements View.OnClickListener
{
    final BTLookAroundView view;

    LocationSettingsClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(final View view)
    {
        try
        {
            this.view.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
        catch (ActivityNotFoundException ex)
        {
            Logger.logException(ex);
            ToastManager.showToastResource(R.string.hud_location_settings_not_found);
        }
    }
}
