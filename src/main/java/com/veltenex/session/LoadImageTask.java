package com.veltenex.session;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ByteUtil;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageLoadError;

/**
 * Like LoadThumbnailTask, but it loads through GifUtils and posts onStart first. Its key comes
 * from a re-encoded JPEG.
 */
final class LoadImageTask implements Runnable {

    final ImageLoadCallback callback;
    final Uri uri;
    final boolean isOriginal;

    LoadImageTask(final ImageLoadCallback callback, final Uri uri, boolean isOriginal) {
        this.callback = callback;
        this.uri = uri;
        this.isOriginal = isOriginal;
    }

    @Override
    public final void run() {
        // Posted before any work, so onStart always reaches the main loop ahead of the result.
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });

        Bitmap storeBitmap;
        Bitmap bitmap = GifUtils.getInstance().loadBitmap(uri);

        if(bitmap == null) {
            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ImageLoadError.BITMAP_NULL);
                }
            });
            return;
        }

        storeBitmap = ImageProcessor.createThumbnail(bitmap);

        if(storeBitmap == null)
        {
            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ImageLoadError.THUMBNAIL_FAIL);
                }
            });
            return;
        }

        // Uses the same 7000-byte thumbnail target as LoadThumbnailTask.
        final int THUMBNAIL_SIZE = 7 * 1000;
        final byte[] dataBuffer = ImageProcessor.compressToJpeg(storeBitmap, THUMBNAIL_SIZE, 100);

        final String filePath = ImageCache.saveImageBytes(dataBuffer, isOriginal);

        storeBitmap.recycle();

        if(filePath == null)
        {
            MainLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ImageLoadError.THUMBNAIL_FAIL);
                }
            });
            return;
        }

        // The full image is recompressed from quality 80 down toward 5,000,000 bytes. It is hashed
        // afterward, so this key differs from one taken over the raw file.
        final int MAX_ORIGINAL_IMAGE_UPLOAD_SIZE = 5 * 1000 * 1000;

        final byte[] originalBytes = ImageProcessor.compressToJpeg(bitmap, MAX_ORIGINAL_IMAGE_UPLOAD_SIZE, 80);
        final String key;
        key = ByteUtil.hashBytes(originalBytes);

        // Recycled only after both compressions have used it.
        bitmap.recycle();

        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(filePath, key);
            }
        });

    }
}
