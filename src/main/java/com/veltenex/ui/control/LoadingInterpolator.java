/*
 * Stepped interpolator that LoadingDialog sets on its spin animation.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class LoadingInterpolator implements Interpolator {
    final LoadingDialog dialog;

    LoadingInterpolator(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    // Quantizes the animation into six discrete steps.
    @Override
    public final float getInterpolation(float input) {
        // Example: input 0.5 gives floor(3.0)/6 = 0.5, 0.99 gives 5/6, and only 1.0 reaches 1.
        return ((float) Math.floor((double) (6.0f * input))) / 6.0f;
    }
}
