/*
 * Immutable payload for an item selection change: the image path, its grid cell view and the
 * requested state, where a null state means toggle.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;

public final class AlbumItemEvent 
{
	public final String path;
	public final BBGalleryMultipleImageItemView imageView;
	public final Boolean selected;
	
	public AlbumItemEvent(String path, BBGalleryMultipleImageItemView imageView, Boolean selected) 
	{
		this.path = path;
		this.imageView = imageView;
		this.selected = selected;
	}
}
