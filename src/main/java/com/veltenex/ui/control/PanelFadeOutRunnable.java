/*
 * Fades the menu panel's tooltip from fully opaque to transparent over 500 ms with an accelerating
 * curve. The end of the animation is handled by a FadeOutAnimationListener, and the tooltip must
 * be non-null when this runs.
 */
package com.veltenex.ui.control;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

final class PanelFadeOutRunnable
implements Runnable {
    final BBChatMenuPanel panel;

    PanelFadeOutRunnable(BBChatMenuPanel p) {
        super();
        this.panel = p;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new FadeOutAnimationListener(this));
        this.panel.tooltip.startAnimation(animation);
    }
}
