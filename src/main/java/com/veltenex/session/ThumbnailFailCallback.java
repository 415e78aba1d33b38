/*
 * Runnable that reports ImageLoadError.THUMBNAIL_FAIL, not BITMAP_NULL, to the callback of the
 * LoadThumbnailTask passed in.
 */
package com.veltenex.session;

import com.veltenex.prefs.ImageLoadError;

final class ThumbnailFailCallback implements Runnable {

    final LoadThumbnailTask loader;

    ThumbnailFailCallback(LoadThumbnailTask io)
    {
        this.loader = io;
    }

    @Override
    public final void run() {
        loader.callback.onError(ImageLoadError.THUMBNAIL_FAIL);
    }
}
