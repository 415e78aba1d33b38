package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.features.PopupManager;
import com.veltenex.ui.control.ActionBarListener;

/**
 * The hint to fill the profile from Facebook: confirmed, the blank fields are filled and saved;
 * turned down, it is not offered again.
 */
final class FacebookPopupHandler implements ActionBarListener {
    final BTSettingProfileView view;

    FacebookPopupHandler(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onSelected(boolean cancelled) {
        if (cancelled) {
            PopupManager.getInstance().dismissFacebookHint(false);
        } else {
            view.prefillFromSocialProfile();
        }
    }
}
