/*
 * Runnable that, when run, passes ImageLoadError.BITMAP_NULL to the callback of the
 * LoadThumbnailTask it was given.
 */
package com.veltenex.session;

import com.veltenex.prefs.ImageLoadError;

final class NullBitmapCallback implements Runnable {

    final LoadThumbnailTask loader;

    NullBitmapCallback(LoadThumbnailTask io)
    {
        this.loader = io;
    }

    @Override
    public final void run() {
        loader.callback.onError(ImageLoadError.BITMAP_NULL);
    }
}
