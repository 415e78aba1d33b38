package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The app went to the background: the radar stops asking.
 */
final class AppBackgroundHandler extends MainThreadListener {

    final BTBuddyRadarView radarView;

    AppBackgroundHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.cancelRadar();
    }
}
