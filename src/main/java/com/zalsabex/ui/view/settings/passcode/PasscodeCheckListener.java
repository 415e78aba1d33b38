/*
 * Toggles the passcode lock from a settings switch. The switch's new state (arg1) is not read; the
 * branch depends only on what PasscodeManager reports. If a passcode is on, it is disabled, the
 * lock view is updated and an "off" report is scheduled.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.veltenex.util.ReportScheduler;

final class PasscodeCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    final BTSettingPasscodeLockView lockView;

    PasscodeCheckListener(final BTSettingPasscodeLockView view) {
        this.lockView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        PasscodeManager passcodeManager = PasscodeManager.getInstance();
        if (passcodeManager.isPasscodeEnabled()) {
            passcodeManager.disablePasscode();
            lockView.showPasscodeOnly();
            ReportScheduler.scheduleReport(lockView.getActivity(), "off", "passcode_update");
        } else {
            // Turning the passcode on is left to BTPasscodeActivity, and nothing is saved here
            // first.
            BTPasscodeActivity.start(lockView.getActivity());
        }
    }
}
