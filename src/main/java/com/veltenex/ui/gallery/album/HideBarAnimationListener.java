/*
 * Hides the action bar once its slide-out ends, but only while the pager is open. If the pager
 * closes mid-animation, the bar stays visible over the grid.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

final class HideBarAnimationListener implements Animation.AnimationListener
{
	final BBGalleryAlbumMultipleSelectView view;

	HideBarAnimationListener(BBGalleryAlbumMultipleSelectView view)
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
		if (view.viewPager != null) view.m_actionBar.setVisibility(View.GONE);
	}
}
