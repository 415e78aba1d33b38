/*
 * Bolts continuation for the boarding activity that always returns null. It acts only while the
 * APK check is enabled and the operation overlay is still shown. In that case it hides the
 * overlay, cancels the activity's timeout task and shows the pirate prompt.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

final class BoardingOpCallback implements Continuation<Object, Object> {
    final BTBoardingActivity activity;
    
    BoardingOpCallback(BTBoardingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Object then(Task<Object> prev) {
        if (this.activity.apkCheckEnabled && this.activity._isOpDisplayed()) {
            this.activity._hideOp();
            this.activity.timeoutTask.cancelRunnable();
            this.activity.showPiratePrompt();
        }
        return null;
    }
}
