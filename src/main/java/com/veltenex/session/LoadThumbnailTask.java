package com.veltenex.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;

import java.io.IOException;

/**
 * Builds a thumbnail of about 7000 bytes from the file at the uri path and stores it. Every exit
 * posts exactly one callback to the main loop.
 */
final class LoadThumbnailTask implements Runnable {

    final Uri uri;
    final ImageLoadCallback callback;
    final boolean isOriginal;

    LoadThumbnailTask(final Uri uri, final ImageLoadCallback callback, boolean isOriginal)
    {
        this.uri = uri;
        this.callback = callback;
        this.isOriginal = isOriginal;
    }

    @Override
    public final void run () {

        byte[] originalBuff;

        try
        {
            originalBuff = ImageFileStore.getInstance().readBytes(uri.getPath());

            if(originalBuff == null)
            {
                MainLoop.getInstance().post(new NullBytesCallback(this));
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(originalBuff, 0, originalBuff.length);

            if(bitmap == null)
            {
                MainLoop.getInstance().post(new NullBitmapCallback(this));
                return;
            }

            // The key is taken from the original file bytes, before any re-encoding.
            String key = ByteUtil.hashBytes(originalBuff);

            Bitmap storeBitmap = ImageProcessor.createThumbnail(bitmap);
            if(storeBitmap == null)
            {
                MainLoop.getInstance().post(new ThumbnailFailCallback(this));
                return;
            }

            bitmap.recycle();

            // 7 * 1000 gives a 7000-byte target, and compression starts at quality 100.
            final int THUMBNAIL_SIZE = 7 * 1000;

            byte[] dataBuffer = ImageProcessor.compressToJpeg(storeBitmap, THUMBNAIL_SIZE, 100);

            // isOriginal is the useandroidmd5 flag given to processImageAsync.
            String filePath = ImageCache.saveImageBytes(dataBuffer, isOriginal);

            storeBitmap.recycle();

            if(filePath == null)
            {
                MainLoop.getInstance().post(new ThumbnailFailCallback(this));
                return;
            }

            MainLoop.getInstance().post(new LoadSuccessCallback(this, filePath, dataBuffer, key, originalBuff));

        }
        catch (IOException | OutOfMemoryError e)
        {
            Logger.logException(e);
            MainLoop.getInstance().post(new DecodeFailCallback(this));
        }
    }
}
