package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.bars.ui.home.BTBarHomeActivity;

/**
 * Opens the forum home (debug row; bound after BarDebugClickListener on the same row, so this one acts) from the Me tab.
 */
final class BarDebugSecondaryClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    BarDebugSecondaryClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        meView.startActivity(BTBarHomeActivity.class);
    }
}
