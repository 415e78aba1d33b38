/*
 * Submits the verification code entered on the second registration step when the action button is
 * clicked.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepActionClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    
    SecondStepActionClick(BTRegistrationSecondStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        this.view.submitVerificationCode();
    }
}
