package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.CancelableRunnable;

/**
 * While the radar searches, asks again every update interval.
 */
final class RadarTimerRunnable extends CancelableRunnable {

    final BTBuddyRadarView radarView;

    RadarTimerRunnable(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    protected final void start() {
        if (radarView.searching && !radarView.radarCancelled) {
            radarView.requestUserInfo();
            MainLoop.getInstance().postDelayed(this, radarView.updateIntervalMs);
        }
    }
}
