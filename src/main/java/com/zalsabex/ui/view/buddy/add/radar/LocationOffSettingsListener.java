/*
 * Opens the system location source settings when showStatus(4102) has attached this listener to
 * the action button and the button is tapped. If no activity can handle that intent, the
 * ActivityNotFoundException is logged and a toast is shown, so the click does not crash.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

final class LocationOffSettingsListener implements View.OnClickListener {

    final BTBuddyRadarView radarView;

    LocationOffSettingsListener(BTBuddyRadarView view) {
        super();
        radarView = view;
    }

    @Override
    public final void onClick(View view) {
        try {
        	radarView.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        } catch(ActivityNotFoundException exception) {
            Logger.error(exception);
            ToastManager.showToastResource(R.string.hud_location_settings_not_found);
        }
    }

}
