/*
 * Confirm-box callback on the third step. The negative button completes the registration, and the
 * positive button opens the avatar control's editor.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ThirdStepPopupListener implements ConfirmBoxCallback {
    final BTRegistrationThirdStepView view;
    
    ThirdStepPopupListener(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean button) {
        if (!button) {
            BTRegistrationThirdStepView.completeRegistration(this.view);
        } else {
            this.view.avatarControl.edit();
        }
    }
}
