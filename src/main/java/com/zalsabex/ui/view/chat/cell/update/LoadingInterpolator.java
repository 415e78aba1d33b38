/*
 * Interpolator that rounds the loading spinner's animation progress down to steps.
 */
package com.zalsabex.ui.view.chat.cell.update;

import android.view.animation.Interpolator;

final class LoadingInterpolator implements Interpolator {

    final LoadingCell owner;

    LoadingInterpolator(LoadingCell owner) {
        this.owner = owner;
    }

    // steps the animation through six discrete frames
    @Override
    public final float getInterpolation(float input) {
        // For example, input 0.9 gives floor(5.4) / 6 = 5/6, and input 1.0 gives 1.
        return (float) Math.floor((input * 6)) / 6;
    }
}
