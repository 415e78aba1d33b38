/*
 * Finishes the current activity and then starts BTRegistrationActivity.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class ThirdStepReturnClick implements View.OnClickListener {
    final BTRegistrationThirdStepView view;
    
    ThirdStepReturnClick(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        this.view.finishActivity();
        this.view.startActivity(BTRegistrationActivity.class);
    }
}
