/*
 * Cancels the registration timeout on the third-step view and then completes the registration.
 */
package com.zalsabex.ui.view.boarding;

final class ThirdStepErrorTask implements Runnable {
    final BTRegistrationThirdStepView view;
    
    ThirdStepErrorTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        this.view.cancelRegistrationTimeout();
        BTRegistrationThirdStepView.completeRegistration(this.view);
    }
}
