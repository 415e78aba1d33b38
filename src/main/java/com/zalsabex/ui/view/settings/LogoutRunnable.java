/*
 * Runs the logout on the main loop: logs out, records that a user has logged in before, then stops
 * services, in that order.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.update.AppUpdateManager;
import com.veltenex.session.LogoutManager;

final class LogoutRunnable implements Runnable {
    final LogoutConfirmCallback logoutCallback;

    LogoutRunnable(LogoutConfirmCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    @Override
    public final void run() {
        LogoutManager.getInstance().performLogout();
        AppUpdateManager.getInstance()._setBoolean("any_user_logged_in_before", true);
        LogoutManager.stopServices();
    }
}
