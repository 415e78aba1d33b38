package com.veltenex.ui.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

/**
 * Decodes one picture for a BBGalleryImageView on the background thread, then shows it on the
 * main thread if the view still wants that path.
 */
final class GalleryImageLoadTask implements Runnable {
    final BBGalleryImageView view;
    final String path;
    private boolean decoded;
    private Bitmap bitmap;

    GalleryImageLoadTask(BBGalleryImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public final void run() {
        if (!this.decoded) {
            this.decoded = true;
            this.bitmap = decode(this.path, this.view.maxSize);
            MainLoop.getInstance().post(this);
        } else if (this.path.equals(this.view.path)) {
            this.view.setImageBitmap(this.bitmap);
        }
    }

    /**
     * The largest power-of-two reduction that keeps the longer side at least maxSize.
     */
    private static Bitmap decode(String path, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError ex) {
            Logger.exception(ex);
            return null;
        }
    }
}
