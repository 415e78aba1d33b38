package com.zalsabex.ui.view.chat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/** A flake fell past the bottom of the screen (from startY): it is no longer drawn. */
final class FlakeFallListener extends AnimatorListenerAdapter {
    final BTChatView view;
    final float startY;

    FlakeFallListener(BTChatView view, float startY) {
        this.view = view;
        this.startY = startY;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.flakeItems.remove(((ObjectAnimator) animation).getTarget());
        view.invalidate();
    }
}
