package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

/**
 * Pace of the front ring's scan: slow at both ends of a turn and fastest in the middle.
 */
final class RadarPulseInterpolator implements Interpolator {

	final BBRadarAnimationView radarAnimation;

	RadarPulseInterpolator(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final float getInterpolation(float input) {
		return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
	}
}
