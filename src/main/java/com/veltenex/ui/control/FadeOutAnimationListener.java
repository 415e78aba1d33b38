/*
 * Hides the panel's tooltip once an animation ends, reaching the panel through the
 * PanelFadeOutRunnable it was built with; start and repeat events do nothing.
 */
package com.veltenex.ui.control;

import android.view.animation.Animation;
import android.view.View;

final class FadeOutAnimationListener
implements Animation.AnimationListener {
    final PanelFadeOutRunnable runnable;

    FadeOutAnimationListener(PanelFadeOutRunnable p) {
        super();
        this.runnable = p;
    }

    public final void onAnimationEnd(Animation animation) {
        // The tooltip may be cleared before the fade ends.
        if(this.runnable.panel.tooltip != null) {
            // GONE rather than INVISIBLE, so the tooltip also stops taking layout space.
            this.runnable.panel.tooltip.setVisibility(View.GONE);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
