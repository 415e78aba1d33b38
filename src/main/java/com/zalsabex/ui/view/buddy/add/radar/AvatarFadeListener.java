package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

/**
 * When the avatar's fade ends, its animation is cleared so it shows as it was.
 */
final class AvatarFadeListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;

	AvatarFadeListener(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		radarAnimation.clearAvatarAnimation();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
