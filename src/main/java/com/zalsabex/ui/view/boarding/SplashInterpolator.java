/*
 * Interpolator for a splash animation.
 */
package com.zalsabex.ui.view.boarding;

import android.view.animation.Interpolator;

final class SplashInterpolator implements Interpolator {
    final BTSplashActivity activity;
    
    SplashInterpolator(BTSplashActivity activity) {
        this.activity = activity;
    }


    // Steps the animation through six discrete frames.
    @Override
    public final float getInterpolation(float input) {
        // For example, input 0.5 gives 3/6, which is 0.5, and input 0.99 gives 5/6. Only an input
        // of 1.0 reaches 1.
        return ((float) java.lang.Math.floor((double) (6.0f * input))) / 6.0f;
    }
}
