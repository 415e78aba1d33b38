package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

/**
 * Pace of the back ring's scan: an even turn.
 */
final class ProgressInterpolator implements Interpolator {

	final BBRadarAnimationView radarAnimation;

	ProgressInterpolator(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final float getInterpolation(float input) {
		return input;
	}
}
