package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.veltenex.session.PrivacyLocation;

/**
 * The "turn on location" button: location sharing is allowed in the privacy settings and the
 * radar starts.
 */
final class TurnOnLocationListener implements View.OnClickListener {

    final BTBuddyRadarView radarView;

    TurnOnLocationListener(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onClick(View view) {
        PrivacyLocation.getInstance()._setBoolean("location", true);
        radarView.startRadar();
    }
}
