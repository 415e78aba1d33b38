/*
 * Runnable that, when run, reports ImageLoadError.BITMAP_NULL to the callback held by the given
 * LoadThumbnailTask.
 */
package com.veltenex.session;

import com.veltenex.prefs.ImageLoadError;

final class DecodeFailCallback implements Runnable {

    final LoadThumbnailTask loader;

    DecodeFailCallback(LoadThumbnailTask io)
    {
        this.loader = io;
    }

    @Override
    public final void run() {
        loader.callback.onError(ImageLoadError.BITMAP_NULL);
    }
}
