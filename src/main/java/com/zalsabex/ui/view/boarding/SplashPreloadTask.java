/*
 * Starts an app update check. The stored activity is never used.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.update.AppUpdateManager;

final class SplashPreloadTask implements Runnable {
    final BTSplashActivity activity;
    
    SplashPreloadTask(BTSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        AppUpdateManager.getInstance().checkForUpdate();
    }
}
