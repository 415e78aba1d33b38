package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Picks the birthday.
 */
final class AgeRowClick implements View.OnClickListener {
    final BTSettingProfileView view;

    AgeRowClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showBirthdayPicker();
    }
}
