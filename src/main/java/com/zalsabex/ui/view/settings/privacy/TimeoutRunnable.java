/*
 * Runs when the last-seen request's timer runs out: it hides the progress indicator and shows a
 * network error.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;

final class TimeoutRunnable implements Runnable {
    TimeoutRunnable(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void run() {
        view._hideOp();
        ToastManager.showToastResource(R.string.hud_error_network);
    }

    private final BTSettingPrivacyView view;
}
