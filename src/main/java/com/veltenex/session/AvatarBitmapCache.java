package com.veltenex.session;

import com.veltenex.image.BitmapCache;

import android.graphics.Bitmap;


/**
 * Avatar bitmaps go through the shared BitmapCache, keyed by tag string.
 */
final class AvatarBitmapCache extends BitmapCache {

    @Override
    public final Bitmap getBitmapFromCache(String tag) {
        return BitmapCache.getInstance().get(tag);
    }

    @Override
    public final void putBitmapIntoCache(String tag, Bitmap bitmap) {
        BitmapCache.getInstance().put(tag, bitmap);
    }
}
