package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;

/**
 * The place of the post opens on the map.
 */
final class AddressClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    AddressClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BBMapLocationDetailActivity.start(view.getContext(), view.itemInfo.getLocationInfo());
    }
}
