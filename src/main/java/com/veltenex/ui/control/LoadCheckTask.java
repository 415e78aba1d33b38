/*
 * Callback that ImageLoadTask passes to fetchAvatar. When it runs, it shows the now-cached square
 * bitmap, but only if the view still exists, still carries the same key, and no large bitmap has
 * been loaded.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.session.AvatarCache;

final class LoadCheckTask implements Runnable {
    final ImageLoadTask loader;

    LoadCheckTask(ImageLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        ImageView imageView = this.loader.viewRef.get();
        if (imageView != null && ((Long) imageView.getTag()).longValue() == this.loader.key) {
            Bitmap squareBitmap = AvatarCache.getInstance().getSquareBitmap(Long.valueOf(this.loader.key));
            if (squareBitmap != null && !this.loader.loaded) {
                this.loader.showBitmap(squareBitmap);
            }
        }
    }
}
