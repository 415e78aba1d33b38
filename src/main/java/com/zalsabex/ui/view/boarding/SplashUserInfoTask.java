/*
 * Delivers loaded user info to the splash activity. The activity is held only weakly, so a pending
 * task does not keep a closed activity alive. The info is passed on only when the task is valid
 * and the activity still exists.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.util.ActivityTask;

import java.lang.ref.WeakReference;

final class SplashUserInfoTask extends ActivityTask {
    private final WeakReference<BTSplashActivity> activityRef;
    
    SplashUserInfoTask(BTSplashActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    @Override
    public final void run() {
        if (isValid()) {
            // The task's result must be a BBMyInfo.
            BBMyInfo info = (BBMyInfo) this.getResult();
            if (this.activityRef.get() != null) {
                BTSplashActivity.onMyInfoLoaded(this.activityRef.get(), info);
            }
        }
    }
}
