package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.EditCallback;

/**
 * A new status line is sent; the progress stays until the server confirms it.
 */
final class StatusCallback implements EditCallback {
    final BTSettingProfileView view;

    StatusCallback(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onFinish(String text) {
        if (ProtocolRequests.changeSignature(text == null ? "" : text.trim())) {
            view.startAvatarUpload();
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
