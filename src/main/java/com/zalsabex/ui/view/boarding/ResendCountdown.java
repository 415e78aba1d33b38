/*
 * Drives the resend countdown on the second registration step and disables the resend and
 * phone-call buttons while it runs. Each call to start does one step: it ends the countdown, fills
 * in a code found in SMS, or ticks the label. It posts that work to MainLoop as ResendFinishTask,
 * SmsReadTask or ResendTickTask, which read this object's fields.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.Logger;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceUtils;

final class ResendCountdown extends CancelableRunnable {
    /**
     * The tasks read this count, and only ResendTickTask decrements it.
     */
    int countdown;
    /**
     * Set each time bindViews runs, and passed to findVerificationCode on every step.
     */
    private long requestTime;
    final BTRegistrationSecondStepView view;
    TextView resendButton;
    TextView phoneCallButton;
    
    protected ResendCountdown(BTRegistrationSecondStepView view, int seconds, int resId) {
        this.countdown = 0;
        this.view = view;
        // Always binds resend_btn, whatever resId is passed.
        bindViews(seconds, R.id.resend_btn);
    }

    public final void bindViews(int seconds, int resId) {
        this.countdown = seconds;
        this.resendButton = (TextView) view.m_contentView.findViewById(resId);
        this.phoneCallButton = (TextView) view.m_contentView.findViewById(R.id.phone_call_btn);
        if (seconds > 0) {
            this.resendButton.setEnabled(false);
            this.phoneCallButton.setEnabled(false);
        }
        this.requestTime = TimeUtil.currentTimeMillis();
    }

    @Override
    protected final void start() {
        // start does not re-schedule itself, so each call makes exactly one step.
        if (this.resendButton != null) {
            if (this.countdown <= 0) {
                MainLoop.getInstance().post(new ResendFinishTask(this));
                return;
            }
            String code = this.view.findVerificationCode(this.requestTime);
            Logger.log("SMS read: %s", !TextUtils.isEmpty(code));
            // A found code takes priority over a tick, so the count stays the same on that step.
            if (!TextUtils.isEmpty(code)) {
                MainLoop.getInstance().post(new SmsReadTask(this, code));
            } else {
                MainLoop.getInstance().post(new ResendTickTask(this));
            }
        }
    }
}
