package com.veltenex.ui.control.fling;

import android.view.View;

/**
 * Runs a step of an animation on the view's next frame.
 */
public final class AnimationPoster {

    private AnimationPoster() {
    }

    public static void postOnAnimation(View view, Runnable step) {
        view.postOnAnimation(step);
    }
}
