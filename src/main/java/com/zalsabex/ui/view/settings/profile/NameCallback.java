package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.EditCallback;

/**
 * A new name is sent (an empty one is dropped); the progress stays until the server confirms it.
 */
final class NameCallback implements EditCallback {
    final BTSettingProfileView view;

    NameCallback(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onFinish(String text) {
        String name = text == null ? "" : text.trim();
        if (name.length() == 0) {
            return;
        }
        if (ProtocolRequests.changeNickname(name)) {
            view.startAvatarUpload();
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
