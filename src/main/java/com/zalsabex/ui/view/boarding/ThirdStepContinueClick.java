/*
 * Handles the continue click on the third step. It clears isSyncNeeded, marks Facebook as loaded,
 * and starts the Facebook login only if the registration activity reports that it is ready.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepContinueClick implements View.OnClickListener {
    final BTRegistrationThirdStepView view;
    
    ThirdStepContinueClick(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        this.view.isSyncNeeded = false;
        BTRegistrationThirdStepView.setFacebookLoaded(this.view, true);
        // The hosting activity must be a BTRegistrationActivity, or the cast throws
        // ClassCastException.
        if (((BTRegistrationActivity) this.view.getActivity()).isReady()) {
            this.view.startFacebookLogin();
        }
    }
}
