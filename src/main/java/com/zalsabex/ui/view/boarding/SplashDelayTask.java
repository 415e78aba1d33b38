/*
 * Second stage of the splash login, which SplashLoginTask posts one second after it runs. It hides
 * the loading image and finishes session setup with the login task's user info.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.verification.VerificationManager;
import com.veltenex.session.ReconnectPolicy;
import com.zalsabex.session.SessionStateManager;
import android.view.View;

final class SplashDelayTask implements Runnable {
    final SplashLoginTask task;
    
    SplashDelayTask(SplashLoginTask task) {
        this.task = task;
    }


    @Override
    public final void run() {
        // The loading image may be absent, so it is hidden only when present.
        if (this.task.activity.loadingImage != null) {
            this.task.activity.loadingImage.setVisibility(View.GONE);
        }
        // Readiness and reconnect are enabled before verification is told that the user logged in.
        SessionStateManager.getInstance().setReady(true);
        ReconnectPolicy.getInstance().enableReconnect();
        VerificationManager.getInstance();
        VerificationManager.onLoggedIn(this.task.info);
    }
}
