package com.zalsabex.ui.view.contact;

import android.view.View;

import com.zalsabex.features.ContactManager;
import com.veltenex.session.PrivacyLocation;

/**
 * The user allows the phone book to be read: it is synced and the banner goes.
 */
final class AccessContactsClickListener implements View.OnClickListener {
    final BTContactView view;

    AccessContactsClickListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        PrivacyLocation.getInstance()._setBoolean("contact", true);
        ContactManager.getInstance().syncContacts(true);
        view.refreshAccessBanner();
    }
}
