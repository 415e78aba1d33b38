/*
 * Sets isSyncNeeded on the third-step view back to true after ThirdStepContinueClick has cleared
 * it.
 */
package com.zalsabex.ui.view.boarding;

final class ThirdStepEnableTask implements Runnable {
    final BTRegistrationThirdStepView view;
    
    ThirdStepEnableTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        this.view.isSyncNeeded = true;
    }
}
