/*
 * Stores the location-service switch in PrivacyLocation and shows a saved toast; nothing is sent
 * to the server here.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.prefs.ToastManager;

final class LocationServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    LocationServiceCheckListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        PrivacyLocation.getInstance()._setBoolean("location", flag);
        ToastManager.showToastResource(R.string.label_configuration_saved);
    }

    private final BTSettingPrivacyView view;
}
