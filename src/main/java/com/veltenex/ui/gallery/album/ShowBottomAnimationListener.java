/*
 * Makes the bottom bar visible when its slide-in starts. bottomBar is created on the first image
 * tap in onImageSelected, so the animation must not start before that.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener for bottom bar animations.
 */
final class ShowBottomAnimationListener implements Animation.AnimationListener
{
	final BBGalleryAlbumMultipleSelectView view;

	ShowBottomAnimationListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) 
	{
		view.bottomBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {}
}
