/*
 * Makes the loading indicator's icon visible when an attached animation starts. The end and repeat
 * callbacks do nothing, so this listener never hides the icon.
 */
package com.veltenex.ui.control;

import android.view.animation.Animation;
import android.view.View;

final class ShowOnStartListener implements Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    ShowOnStartListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The icon appears when the animation begins, not when it is scheduled.
        this.indicator.loadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The icon is left visible after the animation finishes.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
