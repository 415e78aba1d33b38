/*
 * Fires when a verification request gets no answer in time; SecondStepLoginClick schedules it for
 * 10 seconds. It shows a network-error toast, hides the overlay and clears
 * verificationTimeoutTask, so a later request can schedule a new one.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class NetworkTimeoutTask implements Runnable {
    final BTRegistrationSecondStepView view;
    
    NetworkTimeoutTask(BTRegistrationSecondStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_network));
        view._hideOp();
        view.verificationTimeoutTask = null;
    }
}
