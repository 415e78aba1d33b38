/*
 * Dialog show listener that plays the slide-in-from-top animation on the given view each time the
 * dialog appears.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.R;

final class SlideInOnShowListener implements DialogInterface.OnShowListener
{
    
    final LookAroundFilterDialog  owner;
    
    private final View view;
    
    SlideInOnShowListener(final LookAroundFilterDialog owner, final View view)
    {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void onShow(final DialogInterface dialog)
    {
        // The dialog's context loads the animation resource.
        final Animation animation = AnimationUtils.loadAnimation(owner.context, R.anim.slide_in_from_top);
        // Setting 200 ms here overrides whatever duration the resource declares.
        animation.setDuration(200L);
        view.startAnimation(animation);
    }
}
