/*
 * Handles a tap on the location check-in entry. When location services are enabled and the privacy
 * store's "location" flag reads true, it begins a location check-in on the chat view and launches
 * the map location screen from the chat view's activity. Otherwise it asks the chat view to show a
 * location request instead.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.session.PrivacyLocation;

final class ClubCheckInLocationClickListener implements View.OnClickListener {

    final ClubCheckInLocationItem item;

    ClubCheckInLocationClickListener(final ClubCheckInLocationItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LocationService.getInstance();
        if (LocationService.isLocationEnabled()
                && PrivacyLocation.getInstance()._getBoolean("location", true)) {
            BTClubChatView.beginLocationCheckIn(this.item.chatView, 1);
            BBMapLocationActivity.launch(this.item.chatView.getActivity());
        }
        else {
            this.item.chatView.showLocationRequest();
        }
    }
}
