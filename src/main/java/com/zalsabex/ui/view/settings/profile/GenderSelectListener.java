package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

/**
 * A gender picked (0 male, 1 female) is sent; the progress stays until the server confirms it.
 */
final class GenderSelectListener implements SpinnerItemSelectedListener {
    final BTSettingProfileView view;

    GenderSelectListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int itemIndex) {
        if (itemIndex == view.gender) {
            return;
        }
        if (ProtocolRequests.changeGender(itemIndex)) {
            view.startAvatarUpload();
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
            view.loadProfile();
        }
    }
}
