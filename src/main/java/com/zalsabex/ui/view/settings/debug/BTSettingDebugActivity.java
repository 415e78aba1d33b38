package com.zalsabex.ui.view.settings.debug;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The debug settings; reachable before sign-in (the welcome screen's hidden settings), so it
 * needs no session.
 */
public class BTSettingDebugActivity extends BBBaseActionActivity {
    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingDebugView(this));
    }
}
