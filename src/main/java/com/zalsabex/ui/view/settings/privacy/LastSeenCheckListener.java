/*
 * Sends the last-seen setting when connected and starts the view's timeout timer while waiting for
 * the ack.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;

final class LastSeenCheckListener implements CompoundButton.OnCheckedChangeListener {
    LastSeenCheckListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (TcpClientManager.getInstance().isConnected()) {
            // A fresh id is stored on the view so that PrivacyResponseListener can match the ack
            // to this request.
            view.lastSeenTask = new RequestId();
            ProtocolRequests.getInstance();
            ProtocolRequests.setLastSeenSetting(view.lastSeenTask, flag);
            view._displayOp("", false);
            view.timeoutTimer.start();
        } else {
            // When offline, the switch is reset from the cached user info instead of the value
            // clicked.
            compoundbutton.setChecked(BTSettingPrivacyView.isLastSeenHidden());
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }

    private final BTSettingPrivacyView view;
}
