package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * "on_radar_removed_from_pool": users left the radar, so the list is built again.
 */
final class RemovedFromPoolHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    RemovedFromPoolHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.updateUserList(true);
    }
}
