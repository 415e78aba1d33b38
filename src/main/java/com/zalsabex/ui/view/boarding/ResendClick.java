package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * Asks for the code by SMS again, within the limits.
 */
final class ResendClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;

    ResendClick(BTRegistrationSecondStepView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTRegistrationSecondStepView.resendVerificationSms(this.view);
        this.view.startCallmeCountdown();
    }
}
