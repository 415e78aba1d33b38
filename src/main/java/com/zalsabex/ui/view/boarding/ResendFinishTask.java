/*
 * Ends the resend countdown. It enables the resend and phone-call buttons again, restores their
 * plain labels, and tells the view to stop the countdown. It also logs the count, which is zero or
 * below when ResendCountdown posts this task.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

final class ResendFinishTask implements Runnable {
    final ResendCountdown timer;
    
    ResendFinishTask(ResendCountdown timer) {
        this.timer = timer;
    }


    @Override
    public final void run() {
        this.timer.resendButton.setEnabled(true);
        this.timer.phoneCallButton.setEnabled(true);
        this.timer.resendButton.setText(ResourceUtils.getString(R.string.label_resend));
        this.timer.phoneCallButton.setText(ResourceUtils.getString(R.string.bt_call_verification));
        this.timer.view.stopResendCountdown();
        Logger.log("timer time left is smaller or equal to 0: " + this.timer.countdown);
    }
}
