package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.bars.ui.home.BTBarHomeActivity;

/**
 * Opens the forum home (debug row) from the Me tab.
 */
final class BarDebugClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    BarDebugClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        meView.startActivity(BTBarHomeActivity.class);
    }
}
