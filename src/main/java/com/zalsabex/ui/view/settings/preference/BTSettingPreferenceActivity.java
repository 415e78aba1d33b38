package com.zalsabex.ui.view.settings.preference;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the preference settings.
 */
public class BTSettingPreferenceActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingPreferenceView(this));
    }
}
