package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * When a "found" bubble has risen and faded, it is taken off the radar.
 */
final class BubbleEndListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;
	final View bubble;
	final boolean forced;

	BubbleEndListener(BBRadarAnimationView radarAnimationView, View bubble, boolean forced) {
		radarAnimation = radarAnimationView;
		this.bubble = bubble;
		this.forced = forced;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		bubble.setVisibility(View.GONE);
		bubble.post(new Runnable() {
			@Override
			public void run() {
				if (bubble.getParent() instanceof ViewGroup) {
					((ViewGroup) bubble.getParent()).removeView(bubble);
				}
			}
		});
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
