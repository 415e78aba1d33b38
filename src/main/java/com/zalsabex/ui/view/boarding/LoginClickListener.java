package com.zalsabex.ui.view.boarding;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    final BTBoardingActivity activity;

    LoginClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.canContinue()) {
            this.activity.startRegistration(true);
        }
    }
}
