package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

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
        // BBLocalImageView2.
        if (imageView != null && ((Long) imageView.getTag()).longValue() == this.loader.key) {
            ((BBLocalImageView2) imageView).setImageBitmapOnLoad(this.bitmap);
        }
    }
}
