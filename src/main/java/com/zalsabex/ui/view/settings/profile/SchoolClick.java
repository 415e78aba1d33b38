package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the school.
 */
final class SchoolClick implements View.OnClickListener {
    final BTSettingProfileView view;

    SchoolClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showFieldEditor(v);
    }
}
