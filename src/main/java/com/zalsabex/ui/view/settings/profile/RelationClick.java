package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Picks the relationship status.
 */
final class RelationClick implements View.OnClickListener {
    final BTSettingProfileView view;

    RelationClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showRelationPicker();
    }
}
