/*
 * Runnable that, when run, hands ImageLoadError.BITMAP_NULL to the onError method of the given
 * LoadThumbnailTask's callback.
 */
package com.veltenex.session;

import com.veltenex.prefs.ImageLoadError;

final class NullBytesCallback implements Runnable {

    final LoadThumbnailTask loader;

    NullBytesCallback(LoadThumbnailTask io)
    {
        this.loader = io;
    }

    @Override
    public final void run() {
        loader.callback.onError(ImageLoadError.BITMAP_NULL);
    }
}
