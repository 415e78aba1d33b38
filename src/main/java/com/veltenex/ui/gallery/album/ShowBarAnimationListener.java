/*
 * Makes the action bar visible when its slide-in starts, undoing the GONE set by
 * HideBarAnimationListener. toggleActionBar and CheckBoxClickListener start this animation only
 * when the bar is GONE.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener for top ActionBar animations.
 */
final class ShowBarAnimationListener implements Animation.AnimationListener
{
	final BBGalleryAlbumMultipleSelectView view;

	ShowBarAnimationListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) 
	{
		view.m_actionBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {}
}
