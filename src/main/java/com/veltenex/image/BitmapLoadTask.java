package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.loop.MainLoop;

/**
 * Runs a request's loader on a cache thread, keeps the picture, then answers on the main thread
 * unless the request was cancelled.
 */
final class BitmapLoadTask implements Runnable {
    final BitmapCache cache;
    final ImageContainer container;
    final ImageLoader loader;
    private boolean loaded;
    private Bitmap bitmap;

    BitmapLoadTask(BitmapCache cache, ImageContainer container, ImageLoader loader) {
        this.cache = cache;
        this.container = container;
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (!this.loaded) {
            this.loaded = true;
            if (this.container.cancelled) {
                return;
            }
            this.bitmap = this.loader.load();
            if (this.bitmap != null) {
                this.cache.putBitmapIntoCache(this.container.getImageId(), this.bitmap);
            }
            MainLoop.getInstance().post(this);
        } else if (!this.container.cancelled) {
            if (this.bitmap != null) {
                this.container.bitmap = this.bitmap;
                this.container.listener.onResponse(this.container, false);
            } else {
                this.container.listener.onError();
            }
        }
    }
}
