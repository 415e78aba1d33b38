package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * Second button bound to the same action: it submits the verification code on click.
 */
final class SecondStepSecondaryClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    
    SecondStepSecondaryClick(BTRegistrationSecondStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        this.view.submitVerificationCode();
    }
}
