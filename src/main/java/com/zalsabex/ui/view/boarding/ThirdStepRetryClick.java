/*
 * Submits the third-step profile again when the retry button is clicked.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepRetryClick implements View.OnClickListener {
    final BTRegistrationThirdStepView view;
    
    ThirdStepRetryClick(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        BTRegistrationThirdStepView.submitProfile(this.view);
    }
}
