/*
 * Handles a tap on the do-not-disturb banner text. It stores 2 under do_not_disturb_banner so
 * onShow stops showing the banner, empties the banner area and opens the night mode settings
 * screen.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.veltenex.session.UiPrefs;

/**
 * Night mode click listener
 */
final class NightModeBannerClickListener implements View.OnClickListener {
    final BTRecentChatView view;

    NightModeBannerClickListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        UiPrefs.getInstance()._setInt("do_not_disturb_banner", 2);
        this.view.bannerContainer.removeAllViews();
        this.view.startActivity(BTSettingNightModeActivity.class);
    }
}
