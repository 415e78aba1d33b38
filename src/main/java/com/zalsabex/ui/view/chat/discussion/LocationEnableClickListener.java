/*
 * Button handler in the no-location view. It turns the location privacy flag on. If device
 * location is already enabled it redraws the popup; otherwise it opens the system location
 * settings screen.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

final class LocationEnableClickListener implements View.OnClickListener {
    final OnlineMembersPopup popup;

    LocationEnableClickListener(OnlineMembersPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View view) {
        // The flag is stored first because refreshContent reads it to decide between the member
        // list and this view.
        PrivacyLocation.getInstance()._setBoolean("location", true);
        if (LocationService.getInstance().isLocationEnabled()) {
            popup.refreshContent();
        } else
            try {
                popup.context.startActivity(new Intent(Settings.
                        ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (final ActivityNotFoundException e) {
                Logger.log(e);
                ToastManager.showToastResource(R.string.hud_location_settings_not_found);
            }
    }
}
