package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the searching layout once it has faded out.
 */
final class SearchFadeOutListener implements Animation.AnimationListener {

	final BBRadarAnimationView radarAnimation;

	SearchFadeOutListener(BBRadarAnimationView radarAnimationView) {
		radarAnimation = radarAnimationView;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		radarAnimation.searchingLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
