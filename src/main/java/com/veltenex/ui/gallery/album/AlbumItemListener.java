/*
 * Unpacks an AlbumItemEvent from the item-change notification and passes its path, cell view and
 * flag to the album view's onItemChecked.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.event.ActionHandler;

final class AlbumItemListener implements ActionHandler
{
	final BBGalleryAlbumBaseView view;

	AlbumItemListener(BBGalleryAlbumBaseView view)
	{
		this.view = view;
	}

	@Override
	public final void fire(Object obj) 
	{
		AlbumItemEvent album = (AlbumItemEvent)obj;
		view.onItemChecked(album.path, album.imageView, album.selected);
	}
}
