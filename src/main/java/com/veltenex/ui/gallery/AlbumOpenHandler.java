package com.veltenex.ui.gallery;

import com.veltenex.event.ActionHandler;
import com.veltenex.ui.gallery.model.GalleryAlbum;

/**
 * Opens the album a grid cell was tapped for.
 */
final class AlbumOpenHandler implements ActionHandler {
    final BBGalleryActivity activity;

    AlbumOpenHandler(BBGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object album) {
        this.activity.openAlbum((GalleryAlbum) album);
    }
}
