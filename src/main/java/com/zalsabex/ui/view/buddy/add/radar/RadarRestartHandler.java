package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * "on_radar_restart": the radar starts over.
 */
final class RadarRestartHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    RadarRestartHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.startRadar();
    }
}
