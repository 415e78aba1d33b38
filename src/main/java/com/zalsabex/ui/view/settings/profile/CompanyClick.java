package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Edits the company.
 */
final class CompanyClick implements View.OnClickListener {
    final BTSettingProfileView view;

    CompanyClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showFieldEditor(v);
    }
}
