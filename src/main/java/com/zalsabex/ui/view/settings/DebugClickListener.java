package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.ui.view.settings.debug.BTSettingDebugActivity;

/**
 * Opens the debug settings from the Me tab.
 */
final class DebugClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    DebugClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        meView.startActivity(BTSettingDebugActivity.class);
    }
}
