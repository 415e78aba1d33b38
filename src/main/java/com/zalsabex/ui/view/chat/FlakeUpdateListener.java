package com.zalsabex.ui.view.chat;

import com.nineoldandroids.animation.ValueAnimator;

/** A flake moved: the chat is drawn again. */
final class FlakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BTChatView view;

    FlakeUpdateListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
