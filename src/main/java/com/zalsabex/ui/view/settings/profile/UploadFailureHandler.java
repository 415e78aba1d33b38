package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.MainLoop;

/**
 * A photo could not be uploaded.
 */
final class UploadFailureHandler implements Runnable {
    final BTSettingProfileView view;

    UploadFailureHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        MainLoop.getInstance().cancel(view.uploadTimeoutTask);
        view.onUploadFailed();
    }
}
