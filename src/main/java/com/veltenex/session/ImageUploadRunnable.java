package com.veltenex.session;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.imagecache.DownloadManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.session.image.ProcessingCallback;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;

import java.io.IOException;

/**
 * Makes the thumbnail (a JPEG of at most 7000 bytes, as LoadImageTask does) and the picture's
 * bytes, keeps both in the local cache under the hash of their bytes and uploads them under those
 * names.
 */
final class ImageUploadRunnable implements Runnable {
    final Uri source;
    final boolean gif;
    final ProcessingCallback callback;

    ImageUploadRunnable(Uri source, boolean gif, ProcessingCallback callback) {
        this.source = source;
        this.gif = gif;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Bitmap bitmap = GifUtils.getInstance().loadBitmap(this.source);
        if (bitmap == null) {
            fail(ImageLoadError.BITMAP_NULL);
            return;
        }
        Bitmap thumb = ImageProcessor.createThumbnail(bitmap);
        if (thumb == null) {
            fail(ImageLoadError.THUMBNAIL_FAIL);
            return;
        }
        byte[] thumbBytes = ImageProcessor.compressToJpeg(thumb, 7 * 1000, 100);
        byte[] imageBytes;
        try {
            imageBytes = this.gif ? GifUtils.readFile(this.source.getPath()) : ImageProcessor.compressToJpeg(bitmap, 5 * 1000 * 1000, 80);
        } catch (IOException e) {
            Logger.exception(e);
            fail(ImageLoadError.BITMAP_NULL);
            return;
        }
        final String thumbName = ByteUtil.hashBytes(thumbBytes);
        final String imageName = ByteUtil.hashBytes(imageBytes);
        try {
            GifUtils.writeBytes(thumbBytes, ImagePathResolver.getInstance().getThumbFile(thumbName));
            GifUtils.writeBytes(imageBytes, ImagePathResolver.getInstance().getImageFile(imageName));
        } catch (IOException e) {
            Logger.exception(e);
        }
        if (!DownloadManager.getInstance().uploadSync(thumbName, thumbBytes)
                || !DownloadManager.getInstance().uploadSync(imageName, imageBytes)) {
            fail(ImageLoadError.UPLOAD_FAIL);
            return;
        }
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onProcessingComplete(imageName, thumbName);
            }
        });
    }

    private void fail(final ImageLoadError error) {
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onProcessingFailed(error);
            }
        });
    }
}
