package com.zalsabex.ui.view.settings.account;

import android.view.View;

/**
 * Opens the link-password screen from the account summary.
 */
final class PasswordClickListener implements View.OnClickListener {
    final BTSettingAccountView view;

    PasswordClickListener(BTSettingAccountView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startActivity(BTLinkPasswordActivity.class);
    }
}
