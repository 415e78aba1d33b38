package com.veltenex.session;

import android.graphics.Bitmap;

import com.veltenex.image.BitmapCacheProvider;

/**
 * Avatar bitmaps go through the shared BitmapMemoryCache, keyed by tag string.
 */
final class AvatarBitmapCache extends BitmapCacheProvider {

    @Override
    public final Bitmap getBitmapFromCache(String tag) {
        return BitmapMemoryCache.getInstance().get(tag);
    }

    @Override
    public final void putBitmapIntoCache(String tag, Bitmap bitmap) {
        BitmapMemoryCache.getInstance().put(tag, bitmap);
    }
}
