package com.zalsabex.ui.view.settings.profile;

/**
 * The profile could not be sent: the progress goes and the stored profile is shown again, to be
 * edited anew.
 */
final class RetryRunnable implements Runnable {
    final BTSettingProfileView view;

    RetryRunnable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view._hideOp();
        view.loadProfile();
    }
}
