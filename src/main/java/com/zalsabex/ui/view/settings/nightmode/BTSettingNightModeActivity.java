package com.zalsabex.ui.view.settings.nightmode;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the do-not-disturb settings.
 */
public class BTSettingNightModeActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingNightModeView(this));
    }
}
