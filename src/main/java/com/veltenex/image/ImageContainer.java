package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * One BitmapCache request: its id, the picture once there is one, and whether the asker still
 * wants it.
 */
public final class ImageContainer {
    private final String imageId;
    Bitmap bitmap;
    final ImageLoadCallback listener;
    volatile boolean cancelled;

    ImageContainer(String imageId, Bitmap bitmap, ImageLoadCallback listener) {
        this.imageId = imageId;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * The listener hears nothing more of this request.
     */
    public final void cancelRequest() {
        this.cancelled = true;
    }
}
