package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;

/**
 * Opens the QR code screen (the user's own code, and the scanner to add a friend by theirs).
 */
final class QrClick implements View.OnClickListener {
    final BTSettingProfileView view;

    QrClick(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.startActivity(BTBuddyQRCodeScanActivity.class);
    }
}
