package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

/**
 * Once the avatar has scaled in, the search starts (avatar pulse, progress bar, count-down).
 */
final class ScaleEndListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;

	ScaleEndListener(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (!radarAnimation.stopped) {
			radarAnimation.startSearching();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
