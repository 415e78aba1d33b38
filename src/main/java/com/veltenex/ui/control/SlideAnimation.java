package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a BBWhisperSlider's panel from one place to another; the slider learns where it ended.
 */
final class SlideAnimation extends Animation
{
    final BBWhisperSlider slider;
    final int from;
    final int to;

    SlideAnimation(BBWhisperSlider slider, View panel, int from, int to, int direction)
    {
        this.slider = slider;
        this.from = from;
        this.to = to;
        setDuration(200);
        setAnimationListener(new SlideEndListener(this));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        slider.setPanelPosition((int) (from + (to - from) * interpolatedTime));
    }
}
