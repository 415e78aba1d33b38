package com.veltenex.session;

import android.graphics.Bitmap;

import com.veltenex.image.BitmapCache;

/**
 * Avatar thumbnails in the shared memory cache, under keys of their own ("<tag>_thumb").
 */
final class ThumbBitmapCache extends BitmapCache {

    @Override
    public final Bitmap getBitmapFromCache(String tag) {
        return BitmapCache.getInstance().get(tag + "_thumb");
    }

    @Override
    public final void putBitmapIntoCache(String tag, Bitmap bitmap) {
        BitmapCache.getInstance().put(tag + "_thumb", bitmap);
    }
}
