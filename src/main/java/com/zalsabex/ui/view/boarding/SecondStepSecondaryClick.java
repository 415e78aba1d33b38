package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The call-me button: asks, with the number shown, whether the code may come by a phone call.
 */
final class SecondStepSecondaryClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    
    SecondStepSecondaryClick(BTRegistrationSecondStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        BTRegistrationSecondStepView.showCallConfirmPopup(this.view);
    }
}
