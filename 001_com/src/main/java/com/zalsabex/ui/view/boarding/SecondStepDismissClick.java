package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupDialog;

/**
 * Dialog button that closes the dialog and takes no other action.
 */
final class SecondStepDismissClick implements View.OnClickListener {
    final BTRegistrationSecondStepView view;
    final PopupDialog dialog;
    
    SecondStepDismissClick(BTRegistrationSecondStepView view, PopupDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
