package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The search time is over ("on_radar_stop"): the radar stops asking and shows it stopped.
 */
final class RadarStopHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    RadarStopHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.searching = false;
        radarView.cancelRadar();
        if (radarView.radarView != null) {
            radarView.radarView.stopSearching();
            radarView.radarView.showStopped(radarView.radarViewJustAdded);
        }
    }
}
