/*
 * Only dismisses the popup it was built with; the stored view is never used.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.BasePopupHolder;

final class SecondStepCancelClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    final BasePopupHolder dialog;
    
    SecondStepCancelClick(BTRegistrationSecondStepView view, BasePopupHolder dialog) {
        this.view = view;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
