package com.zalsabex.ui.view.boarding;

/**
 * The chosen avatar is on the file server: the profile of the new account goes out.
 */
final class AvatarCheckSuccess implements Runnable {
    final BTRegistrationThirdStepView view;

    AvatarCheckSuccess(BTRegistrationThirdStepView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.cancelRegistrationTimeout();
        BTRegistrationThirdStepView.completeRegistration(this.view);
    }
}
