package com.veltenex.ui.gallery.model;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures on the device (a MediaStore bucket), newest first; its cover is the newest.
 */
public final class GalleryAlbum {
    private final long id;
    private final String name;
    private final ArrayList<GalleryImageItem> images = new ArrayList<GalleryImageItem>();

    public GalleryAlbum(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<GalleryImageItem> getImages() {
        return this.images;
    }

    public final void addImage(String path) {
        this.images.add(new GalleryImageItem(path));
    }

    /**
     * The path of the newest picture, or null for an empty album.
     */
    public final String getCover() {
        return this.images.isEmpty() ? null : this.images.get(0).getPath();
    }

    public final ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<String>(this.images.size());
        for (GalleryImageItem image : this.images) {
            paths.add(image.getPath());
        }
        return paths;
    }
}
