/*
 * One tick of the resend countdown. It shows the current count in the resend button label and then
 * decrements it, so a count of 5 shows 5 and leaves 4. The phone-call button's label is not
 * changed.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

final class ResendTickTask implements Runnable {
    final ResendCountdown timer;
    
    ResendTickTask(ResendCountdown timer) {
        this.timer = timer;
    }


    @Override
    public final void run() {
        String timerString = ResourceUtils.getFormattedString(R.string.label_login_count_down_timer, Integer.valueOf(this.timer.countdown--), ResourceUtils.getString(R.string.label_seconds));
        String text = ResourceUtils.getString(R.string.label_resend) + "(" + timerString + ")";
        this.timer.resendButton.setText(text);
    }
}
