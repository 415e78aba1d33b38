package com.veltenex.imagecache;

import android.graphics.drawable.Drawable;

/**
 * What BackgroundLoadTask found: a drawable to show now (maybe null) and whether the full image
 * must still be fetched.
 */
final class LoadResult {
    final ImageLoader owner;
    final boolean needsFullImage;
    final Drawable drawable;

    LoadResult(ImageLoader owner, boolean needsFullImage, Drawable drawable) {
        this.owner = owner;
        this.needsFullImage = needsFullImage;
        this.drawable = drawable;
    }
}
