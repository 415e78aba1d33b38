/*
 * Runs on a background thread from onShowView and makes GalleryManager load albums, passing the
 * support_type string array from the view's arguments. The continuation ignores its null result.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.GalleryManager;

import java.util.concurrent.Callable;

/**
 * Task for setting supported types from the view's arguments.
 */
final class SupportTypesTask implements Callable<Object>
{
	final BBGalleryAlbumBaseView view;

	SupportTypesTask(BBGalleryAlbumBaseView view)
	{
		this.view = view;
	}

	@Override
	public final Object call() 
	{
		GalleryManager.getInstance().loadAlbums(view.arguments.getStringArray("support_type"));
		return null;
	}
}
