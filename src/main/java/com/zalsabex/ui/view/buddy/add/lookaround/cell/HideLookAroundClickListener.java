/*
 * Click handler for the hide-look-around button. When the TCP client is connected, it turns the
 * user invisible by setting the "invisible" privacy flag, clearing mobile features on the server
 * protocol, firing the invisible setting with true, and showing a success toast. Otherwise it only
 * shows a network error toast and changes no state.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;

final class HideLookAroundClickListener implements View.OnClickListener {
    final HideLookAroundItemHost owner;

    HideLookAroundClickListener(HideLookAroundItemHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Every state change sits inside this check, so an offline tap leaves the privacy flag and
        // the server state as they were.
        if (TcpClientManager.getInstance().isConnected()) {
            PrivacyLocation.getInstance()._setBoolean("invisible", true);
            ProtocolRequests.getInstance().clearMobileFeatures();
            ChatSessionManager.getInstance().getInvisibleSetting().fire(Boolean.valueOf(true));
            ToastManager.showToastResource(R.string.bt_lookaround_invisible_success);
        } else {
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
