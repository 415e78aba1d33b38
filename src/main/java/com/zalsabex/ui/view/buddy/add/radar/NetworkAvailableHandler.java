package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The network is back: a radar that was searching starts again.
 */
final class NetworkAvailableHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    NetworkAvailableHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (radarView.searching) {
            radarView.startRadar();
        }
    }
}
