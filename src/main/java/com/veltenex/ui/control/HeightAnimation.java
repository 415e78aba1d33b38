package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Brings a cover control's height from one value to another, e.g. back to its resting height
 * after a drag.
 */
final class HeightAnimation extends Animation {
    final BBCoverControl control;
    final View view;
    final int fromHeight;
    final int toHeight;

    HeightAnimation(BBCoverControl control, View view, int fromHeight, int toHeight) {
        this.control = control;
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        setDuration(200);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }
}
