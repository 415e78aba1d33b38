package com.veltenex.ui.gallery.album.model;

import java.util.List;

/**
 * The pictures of one grid row.
 */
public final class GalleryImageRow {
    private final List<GalleryImageItem> items;

    public GalleryImageRow(List<GalleryImageItem> items) {
        this.items = items;
    }

    public final List<GalleryImageItem> getItems() {
        return this.items;
    }
}
