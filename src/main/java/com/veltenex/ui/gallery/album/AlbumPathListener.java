/*
 * Hands the String carried by an album-change notification to the album view's onImageSelected.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.event.ActionHandler;

final class AlbumPathListener implements ActionHandler
{
	final BBGalleryAlbumBaseView view;

	AlbumPathListener(BBGalleryAlbumBaseView view)
	{
		this.view = view;
	}

	@Override
	public final void fire(Object path) 
	{
		view.onImageSelected((String)path);
	}
}
