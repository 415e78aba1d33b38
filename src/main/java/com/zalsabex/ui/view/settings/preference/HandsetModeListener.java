/*
 * Saves the handset-mode switch to UiPrefs under "handset_mode" and confirms with a toast.
 */
package com.zalsabex.ui.view.settings.preference;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.session.UiPrefs;
import com.veltenex.prefs.ToastManager;

final class HandsetModeListener implements CompoundButton.OnCheckedChangeListener {
    
    final BTSettingPreferenceView view;

    HandsetModeListener(final BTSettingPreferenceView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean aIsChecked) {
        // Writes the switch's new checked state under the key that BTSettingPreferenceView reads
        // for the switch's starting position.
        UiPrefs.getInstance()._setBoolean("handset_mode", aIsChecked);

        ToastManager.showToastResource(R.string.label_configuration_saved);
    }
}
