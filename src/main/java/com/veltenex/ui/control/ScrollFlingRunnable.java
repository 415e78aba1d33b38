/*
 * Drives a scroller-based fling of BBPinchImageView's display matrix. fling sets up the scroller
 * inside an area shaped to the fling direction, starting from the area's centre. run advances the
 * scroller once per animation frame, moves the matrix by however far the scroller moved, and
 * reposts itself until the scroller finishes. forceFinish ends the fling at the next run.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.os.Build;

import com.veltenex.ui.control.fling.AnimationPoster;
import com.veltenex.ui.control.fling.FlingScroller;
import com.veltenex.ui.control.fling.GingerbreadFlingScroller;
import com.veltenex.ui.control.fling.IcsFlingScroller;
import com.veltenex.ui.control.fling.LegacyFlingScroller;

final class ScrollFlingRunnable implements Runnable {
    /**
     * Last scroller position, so each frame translates only by the change since the previous
     * frame.
     */
    private int currentX;
    private int currentY;
    private final FlingScroller scroller;
    final BBPinchImageView view;

    public ScrollFlingRunnable(BBPinchImageView view, Context context) {
        this.view = view;
        // Pick the scroller implementation that matches the platform version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            this.scroller = new LegacyFlingScroller(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.scroller = new GingerbreadFlingScroller(context);
        } else {
            this.scroller = new IcsFlingScroller(context);
        }
    }

    public final void forceFinish() {
        this.scroller.forceFinished(true);
    }

    public final void fling(int width, int height, int velocityX, int velocityY) {
        if (velocityY != 0) {
            // Stretches the area along the dominant axis so its aspect matches the velocity.
            // Example: width 100, height 200, vx 300 and vy 100 give 3 > 0.5, so width becomes
            // 300*200/100 = 600 and the start point is (300, 100). A vy of 0 leaves the area as
            // passed.
            if ((float) Math.abs(velocityX) / Math.abs(velocityY) > (float) width / height) {
                width = Math.abs(velocityX) * height / Math.abs(velocityY);
            } else if (velocityX != 0) {
                height = Math.abs(velocityY) * width / Math.abs(velocityX);
            }
        }
        int startX = width / 2;
        int startY = height / 2;
        this.currentX = startX;
        this.currentY = startY;
        // Velocities are negated and divided by the view scale, and the scroller is bounded to
        // 0..width and 0..height.
        this.scroller.fling(startX, startY, -((int) (((float) velocityX) / this.view.getScale())), -((int) (((float) velocityY) / this.view.getScale())), 0, width, 0, height, 0, 0);
    }

    @Override
    public final void run() {
        if (!this.scroller.isFinished()) {
            if (this.view != null) {
                if (this.scroller.computeScrollOffset()) {
                    int x = this.scroller.getCurrX();
                    int y = this.scroller.getCurrY();
                    // After negation a positive vx makes x fall, so currentX - x is positive and
                    // the image moves in the same direction as the fling.
                    this.view.displayMatrix.postTranslate((float) (this.currentX - x), (float) (this.currentY - y));
                    this.view.setImageMatrix(this.view.displayMatrix);
                    this.currentX = x;
                    this.currentY = y;
                    AnimationPoster.postOnAnimation(this.view, this);
                    this.view.onMatrixChanged();
                }
            }
        }
    }
}
