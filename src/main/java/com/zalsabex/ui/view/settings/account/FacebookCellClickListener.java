package com.zalsabex.ui.view.settings.account;

import android.view.View;

/**
 * Opens the Facebook link screen from the account summary.
 */
final class FacebookCellClickListener implements View.OnClickListener {
    final BTSettingAccountView view;

    FacebookCellClickListener(BTSettingAccountView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startActivity(BTLinkFacebookActivity.class);
    }
}
