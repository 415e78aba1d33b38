package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The network is gone: the screen says so.
 */
final class NetworkUnavailableHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    NetworkUnavailableHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.showStatus(4098);
    }
}
