package com.zalsabex.ui.view.settings;

import android.view.View;


/**
 * Opens the general settings list from the Me tab.
 */
final class GeneralSettingClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    GeneralSettingClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        meView.startActivity(BTSettingActivity.class);
    }
}
