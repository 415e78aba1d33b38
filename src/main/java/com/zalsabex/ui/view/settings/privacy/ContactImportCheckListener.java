/*
 * Stores the contact-import preference and shows a saved toast at once, with no server round trip.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.prefs.ToastManager;

final class ContactImportCheckListener implements CompoundButton.OnCheckedChangeListener {
    ContactImportCheckListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            PrivacyLocation.getInstance()._setBoolean("contact", true);
            // Only turning the switch on starts a contact sync, and it runs on the background
            // executor rather than the UI thread.
            BackgroundExecutor.getInstance().post(new SetStatsHiddenRunnable(view));
        } else {
            PrivacyLocation.getInstance()._setBoolean("contact", false);
        }
        ToastManager.showToastResource(R.string.label_configuration_saved);
    }

    private final BTSettingPrivacyView view;
}
