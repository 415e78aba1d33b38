/*
 * Gesture listener for BBPinchImageView. Every down or fling first stops any running fling. A
 * fling then starts either a FlingAnimator or the view's ScrollFlingRunnable. A double tap toggles
 * zoom at the tap point.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veltenex.loop.MainLoop;

final class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BBPinchImageView view;

    PinchGestureListener(BBPinchImageView pinchImageView) {
        this.view = pinchImageView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // In the scroller branch the flag stays false, so a FlingAnimator still queued from an
        // earlier fling stops at its next run.
        this.view.isFlinging = false;
        this.view.flingRunnable.forceFinish();
        // If either axis scrolls, FlingAnimator moves on both axes; otherwise the scroller
        // handles both axes.
        if (this.view.verticalScrollable || this.view.horizontalScrollable) {
            FlingAnimator animator = new FlingAnimator(this.view, velocityX, velocityY);
            animator.view.isFlinging = true;
            MainLoop.getInstance().post(animator);
        } else {
            // The scroller gets the view's scroll size as its area and the raw velocities cast to
            // int.
            this.view.flingRunnable.fling(this.view.scrollWidth, this.view.scrollHeight, (int) velocityX, (int) velocityY);
            MainLoop.getInstance().post(this.view.flingRunnable);
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.view.isFlinging = false;
        this.view.flingRunnable.forceFinish();
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.view.toggleZoom((int) motionEvent.getX(), (int) motionEvent.getY());
        // Reports the tap as handled whenever the view can scroll on either axis.
        return super.onDoubleTap(motionEvent) || this.view.horizontalScrollable || this.view.verticalScrollable;
    }
}
