package com.veltenex.ui.control;

import android.view.ScaleGestureDetector;

/**
 * Zooms the picture around the fingers as they spread or close.
 */
final class PinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final BBPinchImageView view;

    PinchScaleListener(BBPinchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        this.view.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
