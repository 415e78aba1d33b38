package com.veltenex.ui.gallery.album.model;

/**
 * One picture of an album; its path is also its id. selected follows the check mark.
 */
public final class GalleryImageItem {
    private final String path;
    private boolean selected;

    public GalleryImageItem(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getId() {
        return this.path;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
