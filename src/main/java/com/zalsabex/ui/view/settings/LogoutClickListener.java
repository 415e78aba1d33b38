/*
 * Logout button handler. The pw_option flag decides whether it opens the link-password screen or
 * shows a confirm popup, centred on the settings content, that leads to logout.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.FeatureManager;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

final class LogoutClickListener implements View.OnClickListener {
    final BTSettingView settingView;

    LogoutClickListener(BTSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(View v) {
        FeatureManager fm = FeatureManager.getInstance();
        boolean isLinkPwEnabled = fm._getBoolean("pw_option", false);
        // With pw_option off, which is the default, logout is replaced by the link-password
        // screen; only with it on does the confirm popup appear.
        if(!isLinkPwEnabled) {
            settingView.startActivity(BTLinkPasswordActivity.class);
        } else {
            ConfirmDialogPopup popup = new ConfirmDialogPopup(settingView.getContext(), ResourceUtils.getString(R.string.label_logout_info));
            // The callback is created once and stored on the settings view, so later popups reuse
            // it.
            if(settingView.logoutDialog == null) {
                settingView.logoutDialog = new LogoutConfirmCallback(this);
            }
            popup.setCallback(settingView.logoutDialog);
            popup.showAtCenter(settingView.m_contentView);
        }
    }
}
