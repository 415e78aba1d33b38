package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the places.
 */
final class RegionClick implements View.OnClickListener {
    final BTSettingProfileView view;

    RegionClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showFieldEditor(v);
    }
}
