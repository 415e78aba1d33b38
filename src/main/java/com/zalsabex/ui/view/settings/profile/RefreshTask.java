package com.zalsabex.ui.view.settings.profile;

import com.veltenex.util.CancelableRunnable;

/**
 * A saved change got no answer in time: the progress goes and the profile shows what is stored.
 */
final class RefreshTask extends CancelableRunnable {
    final BTSettingProfileView view;

    RefreshTask(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view.refreshTask = null;
        view._hideOp();
        view.loadProfile();
    }
}
