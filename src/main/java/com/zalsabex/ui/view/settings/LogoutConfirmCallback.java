/*
 * Confirm-popup callback for logout; only the confirm button acts, and cancel does nothing.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.update.AppUpdateManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ReportScheduler;
import com.veltenex.loop.MainLoop;

final class LogoutConfirmCallback implements ConfirmBoxCallback {
    final LogoutClickListener logoutClickListener;

    LogoutConfirmCallback(LogoutClickListener logoutClickListener) {
        this.logoutClickListener = logoutClickListener;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if(!cancel) {
            // The sign-out report is sent unless bee_analytics_enabled has been set to false; the
            // default is true.
            if(AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
                ReportScheduler.scheduleReport(logoutClickListener.settingView.getActivity(), "sign out remarks", "sign_out");
            }
            // The activity is finished first, and the logout work runs later from the posted
            // runnable.
            logoutClickListener.settingView.finishActivity();
            MainLoop.getInstance().post(new LogoutRunnable(this));
        }
    }
}
