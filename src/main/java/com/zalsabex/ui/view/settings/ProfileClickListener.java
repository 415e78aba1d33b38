package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

/**
 * Opens the user's own profile editor from the Me tab.
 */
final class ProfileClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    ProfileClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        meView.startActivity(BTSettingProfileActivity.class);
    }
}
