package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;

/**
 * Opens the latest post shown in the profile.
 */
final class BuzzClick implements View.OnClickListener {
    final BTSettingProfileView view;

    BuzzClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzDetailActivity.start(view.getContext(), view.buzzItemId);
    }
}
