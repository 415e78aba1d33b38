/*
 * Slide rules for a panel driven through its right margin: the offset is screen width minus the
 * touch x, and the snap and fling choices mirror RightSlideStrategy.
 */
package com.veltenex.ui.control;

final class LeftSlideStrategy implements SlideStrategy {

    final BBWhisperSlider slider;

    LeftSlideStrategy(BBWhisperSlider whisperslider) {
        slider = whisperslider;
    }

    public final int getPosition(float f) {
        return slider.screenWidth - (int) f;
    }

    public final int getSnapTarget(float f) {
        // With screenWidth 1000, a release at x 400 returns 0 and a release at x 200 returns 1.
        return f > slider.screenWidth * 0.3F ? 0 : 1;
    }

    public final int getFlingTarget(float f) {
        int i;
        if (f > 800F) {
            i = 0;
        } else if (f < -800F) {
            i = 1;
        } else {
            i = 2;
        }
        return i;
    }

    public final int getDirection() {
        return 1;
    }
}
