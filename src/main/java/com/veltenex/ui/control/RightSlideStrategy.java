/*
 * Slide rules for a panel driven through its left margin: the offset is the touch x itself, and a
 * release past 70% of the screen width snaps to 1.
 */
package com.veltenex.ui.control;

final class RightSlideStrategy implements SlideStrategy {

    final BBWhisperSlider slider;

    RightSlideStrategy(BBWhisperSlider whisperslider) {
        slider = whisperslider;
    }

    public final int getPosition(float f) {
        return (int) f;
    }

    public final int getSnapTarget(float f) {
        return f > slider.screenWidth * 0.7F ? 1 : 0;
    }

    public final int getFlingTarget(float f) {
        int i;
        if (f < -800F) {
            i = 0;
        } else if (f > 800F) {
            i = 1;
        } else {
            // Speeds within 800 in either direction return 2, which SlideGestureListener treats as
            // not handled.
            i = 2;
        }
        return i;
    }

    public final int getDirection() {
        return 0;
    }
}
