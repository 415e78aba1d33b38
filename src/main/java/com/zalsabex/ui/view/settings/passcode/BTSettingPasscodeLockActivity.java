package com.zalsabex.ui.view.settings.passcode;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the passcode lock settings.
 */
public class BTSettingPasscodeLockActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingPasscodeLockView(this));
    }
}
