package com.veltenex.prefs;

/**
 * Hears how preparing a picture for sending ends: onSuccess with the stored file and its cache
 * key, or onError with the reason.
 */
public interface ImageLoadCallback {
    void onStart();

    void onSuccess(String filePath, String key);

    void onError(ImageLoadError error);
}
