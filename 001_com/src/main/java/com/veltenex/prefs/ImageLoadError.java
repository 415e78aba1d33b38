package com.veltenex.prefs;

/**
 * Why an image could not be loaded or prepared: no bitmap could be decoded, or no thumbnail made.
 */
public enum ImageLoadError {
    BITMAP_NULL,
    THUMBNAIL_FAIL
}
