/*
 * Cancelable step that turns off the boarding activity's APK check, hides its overlay and then
 * shows the pirate prompt.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.util.CancelableRunnable;

final class BoardingStartTask extends CancelableRunnable {
    final BTBoardingActivity activity;
    
    BoardingStartTask(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void start() {
        this.activity.setApkCheckEnabled(false);
        this.activity._hideOp();
        this.activity.showPiratePrompt();
    }
}
