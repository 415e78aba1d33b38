package com.zalsabex.ui.view.settings.privacy;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the privacy settings.
 */
public class BTSettingPrivacyActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingPrivacyView(this));
    }
}
