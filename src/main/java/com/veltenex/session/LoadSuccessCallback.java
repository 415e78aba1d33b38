/*
 * Runnable that reports a successful load, passing the stored file path and cache key to the
 * LoadThumbnailTask's callback.
 */
package com.veltenex.session;

final class LoadSuccessCallback implements Runnable {

    final LoadThumbnailTask loader;
    final String filePath;
    final byte[] thumbBytes;
    final String cacheKey;
    final byte[] rawBytes;

    /**
     * Values are fixed at construction; run reports them unchanged.
     */
    LoadSuccessCallback(LoadThumbnailTask io, String filePath, byte[] thumbBytes, String cacheKey, byte[] rawBytes)
    {
        this.loader = io;
        this.filePath = filePath;
        this.thumbBytes = thumbBytes;
        this.cacheKey = cacheKey;
        this.rawBytes = rawBytes;
    }

    @Override
    public final void run() {
        loader.callback.onSuccess(filePath, cacheKey);
    }
}
