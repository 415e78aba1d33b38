package com.veltenex.ui.control;

import android.view.animation.Animation;

final class SlideEndListener implements Animation.AnimationListener
{
    final SlideAnimation animation;

    SlideEndListener(SlideAnimation animation)
    {
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation a)
    {
    }

    @Override
    public final void onAnimationEnd(Animation a)
    {
        animation.slider.setPanelPosition(animation.to);
        animation.slider.onSlideEnd(animation.to);
    }

    @Override
    public final void onAnimationRepeat(Animation a)
    {
    }
}
