/*
 * Opens the black-list editor activity from the privacy screen.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

final class BlackListOpenClickListener implements View.OnClickListener {
    BlackListOpenClickListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onClick(View view1) {
        BTBlackListUserActivity.start(view.getActivity());
    }

    private final BTSettingPrivacyView view;
}
