/*
 * Reports an avatar upload failure on the third registration step. It cancels that view's
 * registration timeout and then shows the upload-error toast.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.ResourceUtils;

final class AvatarUploadErrorTask implements Runnable {
    final BTRegistrationThirdStepView view;
    
    AvatarUploadErrorTask(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        this.view.cancelRegistrationTimeout();
        ToastManager.showToast(ResourceUtils.getString(R.string.hud_error_upload_avatar));
    }
}
