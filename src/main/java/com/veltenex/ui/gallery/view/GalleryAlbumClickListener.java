/*
 * Forwards a click on an album cell to the chat session's gallery controller, passing the album
 * currently bound to that cell. Cells with no bound album ignore the click.
 */
package com.veltenex.ui.gallery.view;

import android.view.View;

import com.veltenex.session.chat.ChatSessionManager;

final class GalleryAlbumClickListener implements View.OnClickListener {
	final BBGalleryAlbumItemView albumItemView;
	
	 GalleryAlbumClickListener(BBGalleryAlbumItemView albumItemView) {
		this.albumItemView = albumItemView;
	}

	@Override
     public final void onClick(View v) {
         if (albumItemView.album != null) {
             ChatSessionManager.getInstance().getGalleryController().fire(albumItemView.album);
         }
     }
}
