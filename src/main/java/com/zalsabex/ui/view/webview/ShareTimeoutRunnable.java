package com.zalsabex.ui.view.webview;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * The page data a share waits for did not come in time: the share is dropped with a network
 * error.
 */
final class ShareTimeoutRunnable extends CancelableRunnable {
    final BTWebActionView view;

    ShareTimeoutRunnable(BTWebActionView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view._hideOp();
        view.shareChatPending = false;
        view.shareBuzzPending = false;
        ToastManager.showToastResource(R.string.hud_error_network);
    }
}
