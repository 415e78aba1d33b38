package com.zalsabex.ui.view.settings.feedback;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Shows the feedback form.
 */
public class BTSettingsFeedbackActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingFeedbackView(this));
    }
}
