package com.veltenex.image;

/**
 * Hears how a BitmapCache request ends. isImmediate is true for the answer given during the
 * request itself (the cached picture, or none yet).
 */
public interface ImageLoadCallback {
    void onResponse(ImageContainer container, boolean isImmediate);

    void onError();
}
