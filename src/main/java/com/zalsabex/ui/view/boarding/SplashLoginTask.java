/*
 * Runs once the user info has loaded on the splash screen. It switches the user database to this
 * user's id, marks the session as logged in, and copies the update manager's bar flag into
 * AppConfig.uploadEnabled. It then posts SplashDelayTask to run one second later.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.orm.main.UserDatabaseManager;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.MainLoop;
import com.zalsabex.session.SessionStateManager;

final class SplashLoginTask implements Runnable {
    final BTSplashActivity activity;
    final BBMyInfo info;
    
    SplashLoginTask(BTSplashActivity activity, BBMyInfo info) {
        this.activity = activity;
        this.info = info;
    }


    @Override
    public final void run() {
        // The user id is unboxed, so a null id throws NullPointerException before any other step
        // runs.
        UserDatabaseManager.getInstance().switchUser(this.info.getUserId().intValue());
        SessionStateManager.getInstance().markLogin();
        AppConfig.uploadEnabled = AppUpdateManager.getInstance().isBarEnabled();
        MainLoop.getInstance().postDelayed(new SplashDelayTask(this), 1000);
    }
}
