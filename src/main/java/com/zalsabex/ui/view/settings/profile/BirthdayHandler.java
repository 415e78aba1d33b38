package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.BirthdayCallback;

/**
 * A birthday picked (yyyyMMdd) is sent; the progress stays until the server confirms it.
 */
final class BirthdayHandler implements BirthdayCallback {
    final BTSettingProfileView view;

    BirthdayHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onDateSelected(String date) {
        if (ProtocolRequests.changeBirthday(Integer.parseInt(date))) {
            view.startAvatarUpload();
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
