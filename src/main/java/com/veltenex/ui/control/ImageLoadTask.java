/*
 * Loads an avatar bitmap for one key into an ImageView. It returns the large bitmap when it is
 * cached or can be decoded. Meanwhile it shows the square bitmap, either right away from the cache
 * or through LoadCheckTask once fetchAvatar completes.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoader;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarCache;

import java.lang.ref.WeakReference;

final class ImageLoadTask extends ImageLoader {
    /**
     * Set once a large bitmap is obtained. LoadCheckTask reads it so that a late square bitmap
     * does not replace the large one.
     */
    boolean loaded;
    final long key;
    WeakReference<ImageView> viewRef;

    public ImageLoadTask(long key, ImageView imageView) {
        this.key = key;
        // BitmapShowTask and LoadCheckTask compare this tag with key. A newer loader on the same
        // view overwrites the tag, and results for the old key are then dropped.
        imageView.setTag(Long.valueOf(key));
        // Held weakly so that a pending load does not keep the view alive.
        this.viewRef = new WeakReference(imageView);
        this.loaded = false;
    }

    @Override
    public final Bitmap load() {
        Bitmap largeBitmap = AvatarCache.getInstance().getLargeBitmap(this.key);
        if (largeBitmap != null) {
            this.loaded = true;
        } else {
            Bitmap squareBitmap = AvatarCache.getInstance().getSquareBitmap(Long.valueOf(this.key));
            if (squareBitmap != null) {
                showBitmap(squareBitmap);
            } else {
                AvatarCache.getInstance().fetchAvatar(this.key, new LoadCheckTask(this));
            }
            largeBitmap = AvatarCache.getInstance().decodeLarge(this.key);
            if (largeBitmap != null) {
                this.loaded = true;
            }
        }
        return largeBitmap;
    }

    public final void showBitmap(Bitmap bitmap) {
        MainLoop.getInstance().post(new BitmapShowTask(this, bitmap));
    }
}
