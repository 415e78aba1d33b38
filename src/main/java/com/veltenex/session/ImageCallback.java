package com.veltenex.session;

/**
 * Hears, on the main loop, where a compressed picture was saved, or that it could not be.
 */
public interface ImageCallback {
    void onImageReady(String path, byte[] bytes);

    void onError();
}
