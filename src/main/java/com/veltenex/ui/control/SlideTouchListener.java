/*
 * Passes each touch to a GestureDetector that uses SlideGestureListener. When the detector leaves
 * a finger release unhandled, for example after a slow drag, the listener snaps the current panel
 * to one of two offsets based on where the release happened.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class SlideTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    final BBWhisperSlider slider;

    SlideTouchListener(BBWhisperSlider slider) {
        this.slider = slider;
        this.gestureDetector = new GestureDetector(slider.getContext(), new SlideGestureListener(this));
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean flag = gestureDetector.onTouchEvent(event);
        // Action 1 is ACTION_UP, so this branch handles releases that the detector did not treat
        // as a fling.
        if(!flag && event.getActionMasked() == 1) {
            SlideStrategy slidestrategy = (SlideStrategy)slider.currentPanel.getTag();
            int i = slidestrategy.getPosition(event.getRawX());
            int j = slidestrategy.getSnapTarget(event.getRawX());
            int k = slidestrategy.getDirection();
            // Uses the same two end offsets and animationEnabled values as the fling targets in
            // SlideGestureListener.
            if(j == 0) {
                slider.currentPanel.startAnimation(new SlideAnimation(slider, slider.currentPanel, i, 0, k));
                slider.animationEnabled = true;
            } else {
                slider.currentPanel.startAnimation(new SlideAnimation(slider, slider.currentPanel, i, slider.screenWidth - BBWhisperSlider.SLIDE_OFFSET, k));
                slider.animationEnabled = false;
            }
            // Reports the release as consumed, because a snap animation has started.
            flag = true;
        }
        return flag;
    }
}
