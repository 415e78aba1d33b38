/*
 * Hides the third-step view's overlay and shows a toast saying Facebook did not respond.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class FacebookTimeoutTask implements Runnable {
    final BTRegistrationThirdStepView view;
    
    FacebookTimeoutTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        view._hideOp();
        ToastManager.showToast(ResourceUtils.getString(R.string.facebook_no_response));
    }
}
