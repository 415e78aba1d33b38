package com.zalsabex.ui.view.chat;

import com.veltenex.anim.FlakeItem;
import com.nineoldandroids.animation.ValueAnimator;

/** A flake's fading repeats while it is drawn; once it has fallen out, the fading stops. */
final class FlakeFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final BTChatView view;
    final FlakeItem flake;

    FlakeFadeListener(BTChatView view, FlakeItem flake) {
        this.view = view;
        this.flake = flake;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!view.flakeItems.contains(flake)) {
            animation.cancel();
        }
    }
}
