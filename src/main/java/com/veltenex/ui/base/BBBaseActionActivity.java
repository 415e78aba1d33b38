package com.veltenex.ui.base;

/**
 * An activity whose content is a screen view with an action bar.
 */
public class BBBaseActionActivity extends BBBaseActivity {

    /**
     * An int extra of the starting intent, 0 when it has none.
     */
    protected int _getIntParamFromIntent(String name) {
        return getIntent().getIntExtra(name, 0);
    }
}
