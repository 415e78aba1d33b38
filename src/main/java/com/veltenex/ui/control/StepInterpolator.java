/*
 * Stepped interpolator constructed with a BBLoadingIndicator.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {
    final BBLoadingIndicator indicator;

    StepInterpolator(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    // Quantizes the animation into six discrete steps.
    @Override
    public final float getInterpolation(float input) {
        // Example: input 0.2 gives floor(1.2)/6 = 1/6, 0.7 gives 4/6, and 1.0 gives 1.
        return ((float) Math.floor((double) (6.0f * input))) / 6.0f;
    }
}
