/*
 * Toggles visibility in look-around, only while connected. The flag is stored, then either mobile
 * features are cleared or a location update is requested, and the new state is fired to the chat
 * session's invisible-state event.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.PrivacyLocation;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;

public final class LookaroundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public LookaroundCheckListener() {
        super();
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (TcpClientManager.getInstance().isConnected()) {
            PrivacyLocation.getInstance()._setBoolean("invisible", flag);
            // Going invisible clears mobile features; becoming visible asks for a fresh location
            // instead.
            if (flag)
                ProtocolRequests.getInstance().clearMobileFeatures();
            else
                LocationService.requestLocationUpdate();
            ChatSessionManager.getInstance().getInvisibleState().fire(Boolean.valueOf(flag));
            ToastManager.showToastResource(R.string.label_configuration_saved);
        } else {
            // When offline, the switch is reset to the stored "invisible" value, which defaults to
            // false; a null button is tolerated.
            if (compoundbutton != null)
                compoundbutton.setChecked(PrivacyLocation.getInstance()._getBoolean("invisible", false));
            ToastManager.showToastResource(R.string.hud_error_network);
        }
    }
}
