package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the stopped layout as its appear animation starts.
 */
final class StoppedAppearListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;

	StoppedAppearListener(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		radarAnimation.stoppedLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
