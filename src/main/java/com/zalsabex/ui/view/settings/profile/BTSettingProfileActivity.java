package com.zalsabex.ui.view.settings.profile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The user's own profile editor (BTSettingProfileView); a pending photo capture survives the
 * screen being rebuilt.
 */
public class BTSettingProfileActivity extends BBBaseActionActivity {
    private BTSettingProfileView view;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        view = new BTSettingProfileView(this);
        setContentView(view);
        if (savedInstanceState != null) {
            view.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (view != null) {
            view.saveState(outState);
        }
    }
}
