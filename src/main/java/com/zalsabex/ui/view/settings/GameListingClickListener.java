/*
 * Opening the game listing clears the star_enabled flag, so later count and message updates no
 * longer show the star, then navigates from the me tab's activity.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.update.AppUpdateManager;

final class GameListingClickListener implements View.OnClickListener {
    final BTSettingMeView meView;

    GameListingClickListener(BTSettingMeView meView) {
        this.meView = meView;
    }

    @Override
    public final void onClick(View v) {
        AppUpdateManager.getInstance()._setBoolean("star_enabled", false);
        new GameAPI().navigateToGameListing(this.meView.getActivity());
    }
}
