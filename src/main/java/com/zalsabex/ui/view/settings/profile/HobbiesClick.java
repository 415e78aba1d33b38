package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the hobbies.
 */
final class HobbiesClick implements View.OnClickListener {
    final BTSettingProfileView view;

    HobbiesClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showFieldEditor(v);
    }
}
