package com.zalsabex.ui.view.settings.passcode;

import android.view.View;

import com.veltenex.ui.view.passcode.BTPasscodeActivity;

/**
 * Opens the passcode screen to change the passcode (the old one is asked first).
 */
final class ChangePasscodeClickListener implements View.OnClickListener {
    final BTSettingPasscodeLockView lockView;

    ChangePasscodeClickListener(BTSettingPasscodeLockView lockView) {
        this.lockView = lockView;
    }

    @Override
    public final void onClick(View v) {
        BTPasscodeActivity.change(lockView.getActivity());
    }
}
