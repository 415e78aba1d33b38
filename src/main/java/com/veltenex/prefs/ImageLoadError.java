package com.veltenex.prefs;

/**
 * Why an image could not be loaded or prepared: no bitmap could be decoded, no thumbnail made, or
 * the file server did not take it.
 */
public enum ImageLoadError {
    BITMAP_NULL,
    THUMBNAIL_FAIL,
    UPLOAD_FAIL
}
