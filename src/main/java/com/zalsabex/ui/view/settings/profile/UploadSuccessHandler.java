package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.MainLoop;

/**
 * The new photos are on the file server: the photo list is saved.
 */
final class UploadSuccessHandler implements Runnable {
    final BTSettingProfileView view;

    UploadSuccessHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        MainLoop.getInstance().cancel(view.uploadTimeoutTask);
        if (view.pendingUpload) {
            view._hideOp();
            view.hasProfileChanged();
            view.saveProfile(false);
        }
    }
}
