/*
 * Flips the delay-lock setting in PasscodeManager whenever the delay-lock checkbox on the passcode
 * lock screen changes.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.session.PasscodeManager;

final class DelayLockCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    final BTSettingPasscodeLockView lockView;

    DelayLockCheckListener(final BTSettingPasscodeLockView view) {
        this.lockView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        PasscodeManager passcodeManager = PasscodeManager.getInstance();
        if (passcodeManager.isDelayLockEnabled()) {
            passcodeManager.disableDelayLock();
        } else {
            passcodeManager.enableDelayLock();
        }
    }
}
