package com.zalsabex.ui.view.settings.account;

import com.veltenex.util.CancelableRunnable;

/**
 * Runs once the Facebook session is open for a bind: binds the account it holds.
 */
final class BindAccountTask extends CancelableRunnable {
    final BTLinkFacebookActivity activity;

    BindAccountTask(BTLinkFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void start() {
        if (activity.view != null) {
            activity.view.startBinding();
        }
    }
}
