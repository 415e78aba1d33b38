/*
 * Quantizes progress into a given number of equal steps; with 4 steps, 0.6 maps to 0.5 and 1.0
 * maps to 1.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class SteppedInterpolator implements Interpolator {

    SteppedInterpolator(BBProgressView progressview, int i) {
        progressView = progressview;
        steps = i;
    }

    final BBProgressView progressView;
    final int steps;

    public final float getInterpolation(float f) {
        return (float) Math.floor(steps * f) / (float) steps;
    }
}
