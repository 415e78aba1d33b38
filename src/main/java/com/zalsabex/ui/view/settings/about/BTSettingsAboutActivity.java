package com.zalsabex.ui.view.settings.about;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the About screen.
 */
public class BTSettingsAboutActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingAboutView(this));
    }
}
