package com.zalsabex.ui.view.settings.profile;

import android.app.Activity;

import com.zalsabex.ui.view.popup.ProfileHintPopup;

/**
 * Shows the hint to fill the profile from Facebook, while the screen is still up.
 */
final class FacebookHintTask implements Runnable {
    final BTSettingProfileView view;
    final Activity activity;
    final ProfileHintPopup popup;

    FacebookHintTask(BTSettingProfileView view, Activity activity, ProfileHintPopup popup) {
        this.view = view;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            popup.show(view);
        }
    }
}
