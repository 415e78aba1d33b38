package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * An idle radar is started again.
 */
final class IdleRadarHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    IdleRadarHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.startRadar();
    }
}
