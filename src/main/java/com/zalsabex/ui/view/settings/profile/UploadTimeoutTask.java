package com.zalsabex.ui.view.settings.profile;

/**
 * The photo upload took too long: it counts as failed.
 */
final class UploadTimeoutTask implements Runnable {
    final BTSettingProfileView view;

    UploadTimeoutTask(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.onUploadFailed();
    }
}
