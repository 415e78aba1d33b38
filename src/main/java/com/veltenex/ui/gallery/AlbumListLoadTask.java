package com.veltenex.ui.gallery;

import com.veltenex.loop.MainLoop;

/**
 * Reads the albums on the background thread, then shows them in the activity's grid.
 */
final class AlbumListLoadTask implements Runnable {
    final BBGalleryActivity activity;
    private boolean loaded;

    AlbumListLoadTask(BBGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.loaded) {
            this.loaded = true;
            GalleryManager.getInstance().loadAlbums(this.activity.options.getStringArray("support_type"));
            MainLoop.getInstance().post(this);
        } else if (!this.activity.isFinishing()) {
            this.activity.albumGrid.setAdapter(new GalleryAlbumAdapter(GalleryManager.getInstance().getAlbums()));
        }
    }
}
