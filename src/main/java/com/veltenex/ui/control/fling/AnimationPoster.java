package com.veltenex.ui.control.fling;

import android.os.Build;
import android.view.View;

/**
 * Runs a step of an animation on the view's next frame.
 */
public final class AnimationPoster {

    private AnimationPoster() {
    }

    public static void postOnAnimation(View view, Runnable step) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(step);
        } else {
            // ValueAnimator is missing below API 11, so its default 10 ms frame delay is used as is.
            view.postDelayed(step, 10);
        }
    }
}
