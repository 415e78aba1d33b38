package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

/**
 * The radar has dropped below the list of users found: its animation is kept where it ended.
 */
final class RadarDropListener implements Animation.AnimationListener {

    final BTBuddyRadarView radarView;

    RadarDropListener(BTBuddyRadarView view) {
        radarView = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
