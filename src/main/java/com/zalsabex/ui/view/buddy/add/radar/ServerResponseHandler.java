package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;

/**
 * The server answered a radar request ("on_radar_server_response"), so the first result is in.
 */
final class ServerResponseHandler extends AnyThreadListener {

    final BTBuddyRadarView radarView;

    ServerResponseHandler(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        radarView.awaitingFirstResult = false;
    }
}
