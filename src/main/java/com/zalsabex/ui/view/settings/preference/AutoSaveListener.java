/*
 * Saves the auto-save-image switch to UiPrefs under "auto_save_image" and confirms with a toast.
 */
package com.zalsabex.ui.view.settings.preference;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.session.UiPrefs;
import com.veltenex.prefs.ToastManager;

final class AutoSaveListener implements CompoundButton.OnCheckedChangeListener {
   
    final BTSettingPreferenceView view;

    AutoSaveListener(final BTSettingPreferenceView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean aIsChecked) {
        // The stored value is the switch's new checked state, the same key BTSettingPreferenceView
        // reads to set the switch's starting position.
        UiPrefs.getInstance()._setBoolean("auto_save_image", aIsChecked);

        ToastManager.showToastResource(R.string.label_configuration_saved);
    }
}
