/*
 * Sets the bottom bar to GONE when its slide-out ends. bottomBar is only created on the first
 * image tap in onImageSelected, so this callback depends on that tap having happened.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener for animations hiding the bottom bar.
 */
final class HideBottomAnimationListener implements Animation.AnimationListener
{
	final BBGalleryAlbumMultipleSelectView view;

	HideBottomAnimationListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		view.bottomBar.setVisibility(View.GONE);
	}
}
