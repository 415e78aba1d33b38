package com.veltenex.session.image;

import com.veltenex.prefs.ImageLoadError;

/**
 * Hears how a picture's upload to the file server ended: the names of the picture and of its
 * thumbnail there, or why it failed.
 */
public interface ProcessingCallback {
    void onProcessingComplete(String imageUrl, String thumbUrl);

    void onProcessingFailed(ImageLoadError error);
}
