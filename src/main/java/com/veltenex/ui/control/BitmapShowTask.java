package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBCachedImageView;

final class BitmapShowTask implements Runnable {
    final Bitmap bitmap;
    final ImageLoadTask loader;

    BitmapShowTask(ImageLoadTask loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageView imageView = this.loader.viewRef.get();
        // Dropped if the view was collected or rebound to another key; the view must be a
        // BBCachedImageView.
        if (imageView != null && ((Long) imageView.getTag()).longValue() == this.loader.key) {
            ((BBCachedImageView) imageView).setImageBitmapOnLoad(this.bitmap);
        }
    }
}
