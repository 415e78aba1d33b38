package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the name.
 */
final class NameClick implements View.OnClickListener {
    final BTSettingProfileView view;

    NameClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showNameEditor();
    }
}
