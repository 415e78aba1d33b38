/*
 * Completes the preload helper's source with a null result. The stored activity is never used.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.preload.PreloadHelper;

final class SplashInitTask implements Runnable {
    final BTSplashActivity activity;
    
    SplashInitTask(BTSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        PreloadHelper.getInstance().getSource().setResult(null);
    }
}
