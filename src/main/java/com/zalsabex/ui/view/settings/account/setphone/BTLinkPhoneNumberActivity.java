package com.zalsabex.ui.view.settings.account.setphone;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Links a phone number to the account (BTSetPhoneNumberView); closes once it is linked.
 */
public class BTLinkPhoneNumberActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSetPhoneNumberView(this));
    }

    final void onPhoneNumberBound(String phoneNumber, String countryCode) {
        ToastManager.showToastResource(R.string.label_configuration_saved);
        finish();
    }
}
