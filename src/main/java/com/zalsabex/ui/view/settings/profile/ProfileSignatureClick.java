package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the status line.
 */
final class ProfileSignatureClick implements View.OnClickListener {
    final BTSettingProfileView view;

    ProfileSignatureClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showStatusEditor();
    }
}
