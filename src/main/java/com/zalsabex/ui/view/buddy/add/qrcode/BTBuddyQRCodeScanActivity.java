package com.zalsabex.ui.view.buddy.add.qrcode;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The QR code screen opened from the profile and the recent chats' menu. The camera scanner is a
 * device the host does not have: this plain stand-in shows the screen's title only.
 */
public class BTBuddyQRCodeScanActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_buddy_qr_code_scan);
    }
}
