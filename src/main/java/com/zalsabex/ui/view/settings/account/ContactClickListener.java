package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.ui.view.settings.account.setphone.BTLinkPhoneNumberActivity;

/**
 * Opens the link-phone screen from the account summary's phone number row.
 */
final class ContactClickListener implements View.OnClickListener {
    final BTSettingAccountView view;

    ContactClickListener(BTSettingAccountView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startActivity(BTLinkPhoneNumberActivity.class);
    }
}
