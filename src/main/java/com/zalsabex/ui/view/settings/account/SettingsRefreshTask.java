package com.zalsabex.ui.view.settings.account;

import com.veltenex.util.CancelableRunnable;

/**
 * Shows the account summary again (the Facebook link, password and phone rows).
 */
final class SettingsRefreshTask extends CancelableRunnable {
    final BTSettingAccountView view;

    SettingsRefreshTask(BTSettingAccountView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view.onShowView();
    }
}
