package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * A "found" bubble: shown as it starts to appear, then it rises and fades (the given set).
 */
final class BubbleAnimationListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;
	final View bubble;
	final AnimationSet riseAndFade;

	BubbleAnimationListener(BBRadarAnimationView radarAnimationView, View bubble, AnimationSet riseAndFade) {
		radarAnimation = radarAnimationView;
		this.bubble = bubble;
		this.riseAndFade = riseAndFade;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		bubble.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		bubble.startAnimation(riseAndFade);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
