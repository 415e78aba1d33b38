package com.veltenex.session;

import com.veltenex.image.BitmapCache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.io.File;
import java.io.IOException;

public final class ImageCache2
{
    private static ImageCache2 instance = null;

    public static ImageCache2 getInstance()
    {
        if (instance == null)
        {
            instance = new ImageCache2();
        }
        return instance;
    }

    private ImageCache2()
    {
    }

    public static Bitmap getBitmap(final String key)
    {
        if (TextUtils.isEmpty(key))
        {
            return null;
        }

        Bitmap bmp = BitmapCache.getInstance().get(key);
        if (bmp == null)
        {
            final String filepath = ImagePathResolver.getInstance().getThumbFile(key);
            bmp = GifUtils.getInstance().readBitmap(filepath);
            if (bmp != null)
            {
                BitmapCache.getInstance().put(key, bmp);
            }
        }
        return bmp;
    }

    /**
     * Saves a thumb image from a byte array.
     *
     * @param data
     * @return the thumb key, or a null on error
     */
    public static String saveImageBytes( byte[] data, boolean makeNew )
    {
        String thumbName = ByteUtil.hashBytes( data );
        if ( makeNew )
        {
            thumbName += TimeUtil.timestamp();
        }
        final String thumbPath = ImagePathResolver.getInstance().getThumbFile( thumbName );
        try
        {
            GifUtils.getInstance().writeBytes(data, thumbPath);
        }
        catch (IOException e)
        {
            Logger.exception(e);
            return null;
        }
        return thumbName;
    }

    public static void deleteThumb(String key)
    {
        final String filepath = ImagePathResolver.getInstance().getThumbFile(key);
        if (ImagePathResolver.getInstance().fileExists(filepath))
            new File(filepath).delete();
    }

    public static void deleteImage(String key)
    {
        final String filepath = ImagePathResolver.getInstance().getImageFile(key);
        if (ImagePathResolver.getInstance().fileExists(filepath))
            new File(filepath).delete();
    }

    public static boolean writeThumb(String key, byte[] data, int length)
    {
        final String path = ImagePathResolver.getInstance().getThumbFile(key);
        try {
            GifUtils.getInstance().writeFile(path, data, length);
        } catch (IOException e) {
            Logger.exception(e);
            return false;
        }
        return true;
    }

    public static boolean hasImage(final String key)
    {
        final String filename = ImagePathResolver.getInstance().getImageFile(key);
        return ImagePathResolver.getInstance().fileExists(filename);
    }

    public static Bitmap loadImageFile(final String key)
    {
        final String filename = ImagePathResolver.getInstance().getImageFile(key);
        return GifUtils.getInstance().readBitmap(filename);
    }

    // the requested size is ignored; a fixed 240x96 is used
    public static Bitmap loadCroppedThumb(final String key, final int width,
            final int height)
    {
        final String filename = ImagePathResolver.getInstance().getImageFile(key);
        return ImageProcessor.loadThumbnail(filename, 240,
                96);
    }

    public static boolean writeImage(String key, byte[] data, int length)
    {
        try {
            final String path = ImagePathResolver.getInstance().getImageFile(key);
            GifUtils.getInstance().writeFile(path, data, length);
        } catch (IOException e) {
            Logger.exception(e);
            return false;
        }
        return true;
    }


    public final String saveBytes(byte[] data)
    {
        final String key = ByteUtil.hashBytes(data);
        writeImage(key, data, data.length);
        return key;
    }
}
