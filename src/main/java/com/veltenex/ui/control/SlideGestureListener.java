/*
 * Turns drags and flings into moves of the slider's current panel, using the SlideStrategy stored
 * as that panel's tag. Drags set margins straight from the touch x. A fast fling animates the
 * panel to offset 0 or to screenWidth minus SLIDE_OFFSET, and a slower one is left for
 * SlideTouchListener to snap.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SlideTouchListener touchListener;

    SlideGestureListener(SlideTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Claims the down event, so SlideTouchListener's onTouch returns true and the view keeps
     * receiving the rest of the gesture.
     */
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) touchListener.slider.currentPanel.getLayoutParams();
        SlideStrategy slideStrategy = (SlideStrategy) touchListener.slider.currentPanel.getTag();
        // Direction 1 drives the right margin and direction 0 the left; the opposite margin gets
        // the negated value, so the two always sum to zero.
        if (slideStrategy.getDirection() == 1) {
            layoutParams.rightMargin = slideStrategy.getPosition(e2.getRawX());
            layoutParams.leftMargin = -layoutParams.rightMargin;
        } else {
            layoutParams.leftMargin = slideStrategy.getPosition(e2.getRawX());
            layoutParams.rightMargin = -layoutParams.leftMargin;
        }
        // Margin changes take effect only after a layout pass, so the slider is asked for one.
        touchListener.slider.requestLayout();
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        SlideStrategy s1 = (SlideStrategy) touchListener.slider.currentPanel.getTag();
        int flingTarget = s1.getFlingTarget(vx);
        int pos = s1.getPosition(e2.getRawX());
        int dir = s1.getDirection();
        // Target 0 animates from the current offset to 0, and target 1 animates to screenWidth
        // minus SLIDE_OFFSET; animationEnabled is set true only for target 0.
        if (flingTarget == 0) {
            SlideAnimation shadowAnim = new SlideAnimation(touchListener.slider, touchListener.slider.currentPanel, pos, 0, dir);
            touchListener.slider.currentPanel.startAnimation(shadowAnim);
            touchListener.slider.animationEnabled = true;
            return true;
        } else if (flingTarget == 1) {
            SlideAnimation shadowAnim = new SlideAnimation(touchListener.slider, touchListener.slider.currentPanel, pos, touchListener.slider.screenWidth - BBWhisperSlider.SLIDE_OFFSET, dir);
            touchListener.slider.currentPanel.startAnimation(shadowAnim);
            touchListener.slider.animationEnabled = false;
            return true;
        } else {
            return false;
        }
    }
}
