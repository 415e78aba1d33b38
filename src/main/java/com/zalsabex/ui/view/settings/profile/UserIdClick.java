package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * A user whose ID is still the number given at sign-up may choose an ID.
 */
final class UserIdClick implements View.OnClickListener {
    final BTSettingProfileView view;

    UserIdClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startActivity(BTChangeIDActivity.class);
    }
}
