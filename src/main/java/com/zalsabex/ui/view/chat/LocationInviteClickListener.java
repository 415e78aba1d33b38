package com.zalsabex.ui.view.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.Logger;

/** The location request is accepted: the popup closes and the device's location settings open. */
final class LocationInviteClickListener implements View.OnClickListener {
    final BTChatView view;
    final BasePopupHolder popup;

    LocationInviteClickListener(BTChatView view, BasePopupHolder popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        try {
            view.getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            ToastManager.showToastResource(R.string.hud_location_settings_not_found);
        }
    }
}
