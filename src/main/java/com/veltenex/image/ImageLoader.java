package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * Fetches one picture for a BitmapCache request; load runs off the main thread and may block.
 */
public abstract class ImageLoader {

    /**
     * The picture, or null when it can't be had.
     */
    public abstract Bitmap load();
}
