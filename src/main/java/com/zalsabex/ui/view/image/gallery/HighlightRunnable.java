/*
 * Plays the image_highlight animation on one gallery cell; GalleryAdapter.scrollToItem posts it to
 * the main loop after scrolling to the matched row.
 */
package com.zalsabex.ui.view.image.gallery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.R;

final class HighlightRunnable implements Runnable
{
    final GalleryAdapter adapter;
    final View view;

    HighlightRunnable(final GalleryAdapter adapter, final View view)
    {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void run()
    {
        final Animation loadAnimation = AnimationUtils.loadAnimation(this.adapter.gallery.getContext(), R.anim.image_highlight);
        // The animation is loaded even when the view is null; only starting it is skipped.
        if (this.view != null)
        {
            this.view.startAnimation(loadAnimation);
        }
    }
}
