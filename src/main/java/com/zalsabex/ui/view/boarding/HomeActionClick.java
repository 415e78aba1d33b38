package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The action bar's home button of the code step: leaves the registration.
 */
final class HomeActionClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;

    HomeActionClick(BTRegistrationSecondStepView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.stopResendCountdown();
        this.view.finishActivity();
    }
}
