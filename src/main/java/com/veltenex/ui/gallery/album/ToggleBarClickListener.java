/*
 * Registered as the pager's image tap listener. Each tap shows or hides the action bar through
 * toggleActionBar.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;

/**
 * Toggle bar when tapping the image.
 */
final class ToggleBarClickListener implements View.OnClickListener
{
	final BBGalleryAlbumMultipleSelectView view;

	ToggleBarClickListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		view.toggleActionBar();
	}
}
