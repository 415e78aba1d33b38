package com.veltenex.ui.control;

import android.view.animation.Animation;

final class FadeOutAnimationListener
implements Animation.AnimationListener {
    final PanelFadeOutRunnable runnable;

    FadeOutAnimationListener(PanelFadeOutRunnable p) {
        super();
        this.runnable = p;
    }

    public final void onAnimationEnd(Animation animation) {
        // The tooltip may be cleared before the fade ends. 8 is View.GONE.
        if(this.runnable.panel.tooltip != null) {
            this.runnable.panel.tooltip.setVisibility(8);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
