/*
 * Handles events on the splash screen, but only while the activity has not navigated away. It
 * shows loading and clears the pending session state for every code. Codes 12 and 1 also log the
 * user out: after 12 the activity reports an expired login, and after 1 a banned-user toast is
 * shown.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.LogoutManager;
import com.veltenex.prefs.ToastManager;
import com.zalsabex.session.SessionStateManager;

final class SplashEventListener implements ActionHandler {
    final BTSplashActivity activity;
    
    SplashEventListener(BTSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void fire(Object code) {
        if (!this.activity.navigated) {
            this.activity.showLoading(true);
            SessionStateManager.getInstance().clearPending();
            // The event must be an Integer; any other type throws ClassCastException here.
            int intValue = ((Integer) code).intValue();
            if (intValue == 12) {
                LogoutManager.getInstance().performLogout();
                this.activity.onLoginExpired();
            } else if (intValue == 1) {
                LogoutManager.getInstance().performLogout();
                ToastManager.showToastResource(R.string.hud_login_error_banned_user);
            }
        }
    }
}
