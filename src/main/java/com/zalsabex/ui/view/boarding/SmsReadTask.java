/*
 * Passes a code that ResendCountdown found in SMS to fillSmsCode on the second-step view, on the
 * main loop.
 */
package com.zalsabex.ui.view.boarding;

final class SmsReadTask implements Runnable {
    final ResendCountdown timer;
    final String smsText;
    
    SmsReadTask(ResendCountdown timer, String smsText) {
        this.timer = timer;
        this.smsText = smsText;
    }


    @Override
    public final void run() {
        BTRegistrationSecondStepView.fillSmsCode(this.timer.view, this.smsText);
    }
}
