/*
 * Dismisses the do-not-disturb banner for good by storing 2 under do_not_disturb_banner, which
 * onShow treats as already handled, and then empties the banner area.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.veltenex.session.UiPrefs;

/**
 * Close banner listener
 */
final class CloseBannerClickListener implements View.OnClickListener {
    final BTRecentChatView view;

    CloseBannerClickListener(BTRecentChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        UiPrefs.getInstance()._setInt("do_not_disturb_banner", 2);
        view.bannerContainer.removeAllViews();
    }
}
