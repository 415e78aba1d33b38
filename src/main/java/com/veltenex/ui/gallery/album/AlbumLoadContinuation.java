/*
 * Runs once the background album load ends, building the album's list data and then hiding the
 * loading indicator that onShowView displayed.
 */
package com.veltenex.ui.gallery.album;

/**
 * Continuation for loading album items.
 */
final class AlbumLoadContinuation implements bolts.Continuation<Object, Object>
{
	final BBGalleryAlbumBaseView view;

	AlbumLoadContinuation(BBGalleryAlbumBaseView view)
	{
		this.view = view;
	}

	@Override
	public final Object then(bolts.Task<Object> task) 
	{
		view.initAlbumData();
		view._hideOp();
		
		return null;
	}
}
