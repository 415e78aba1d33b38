package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The gender shown changed ("on_radar_gender_icon_set", the gender code as data): the action bar shows its icon.
 */
final class GenderIconHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    GenderIconHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.setFilterAction(((Integer) event.data).intValue());
    }
}
