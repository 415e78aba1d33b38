package com.veltenex.ui.control;

import android.view.animation.Animation;
import android.view.View;

final class HideOnEndListener implements Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    HideOnEndListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE hides the icon but keeps its layout space once the animation ends.
        this.indicator.loadingIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
