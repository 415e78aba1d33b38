/*
 * Stores and loads chat images and their thumbnails by string key. ImagePathResolver turns each
 * key into a thumbnail path or a full-image path, GifUtils and ImageFileStore do the file reads
 * and writes, and BitmapCache keeps decoded thumbnails in memory. All state is static and shared
 * by every caller: the paused flag and the set of keys being decoded. Instance methods only
 * delegate to the static ones.
 */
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
import com.veltenex.imagecache.ImageFileStore;
import java.util.HashSet;
import java.util.Set;

public final class ImageCache
{
    /**
     * Created lazily by getInstance, but it carries no state of its own because every field is
     * static.
     */
    private static ImageCache instance = null;
    /**
     * Volatile so a value set by setPaused on one thread is seen by getBitmap on other threads
     * without taking a lock.
     */
    private static volatile boolean paused;
    /**
     * Guarded by its own monitor, and holds the keys whose thumbnail file getBitmap is reading
     * right now.
     */
    private static final Set<String> decoding = new HashSet<String>();

    public static ImageCache getInstance()
    {
        if (instance == null)
        {
            instance = new ImageCache();
        }
        return instance;
    }

    private ImageCache()
    {
    }

    /**
     * Checks memory first and reads the thumbnail file only on a miss while not paused. Returns
     * null for an empty key, for a miss while paused, or when the file gives no bitmap.
     */
    public static Bitmap getBitmap(final String key)
    {
        if (TextUtils.isEmpty(key))
        {
            return null;
        }

        Bitmap bmp = BitmapCache.getInstance().get(key);
        if (bmp == null && !paused)
        {
            final String filepath = ImagePathResolver.getInstance().getThumbFile(key);
            // The lock is held only while the set changes, not during the file read, so isDecoding
            // callers never wait on disk input or output.
            synchronized (decoding)
            {
                decoding.add(key);
            }
            bmp = GifUtils.getInstance().readBitmap(filepath);
            synchronized (decoding)
            {
                decoding.remove(key);
            }
            // A null result is not cached, so a later call tries the file again.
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
        // The key is a hash of the content, so equal bytes map to one file and overwrite it.
        // makeNew appends a timestamp to get a distinct name.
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
            // The write failure is logged, and null is returned so callers can tell that no key
            // was stored.
            return null;
        }
        return thumbName;
    }

    public static void deleteThumb(String key)
    {
        final String filepath = ImagePathResolver.getInstance().getThumbFile(key);
        // The file is deleted only when it exists, and the result of delete is ignored.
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
        // Checks the full-image path, which is separate from the thumbnail path that hasBitmap
        // checks.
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


    /**
     * Writes under the content hash to the full-image path, whereas saveImageBytes writes to the
     * thumbnail path. Returns null if writeImage fails.
     */
    public final String saveBytes(byte[] data)
    {
        final String key = ByteUtil.hashBytes(data);
        if (!writeImage(key, data, data.length))
        {
            return null;
        }
        return key;
    }

    /**
     * While paused (a list is being flung), getBitmap answers from memory only and reads no file.
     */
    public final void setPaused(boolean paused)
    {
        ImageCache.paused = paused;
    }

    /**
     * True while getBitmap is reading this thumbnail's file.
     */
    public final boolean isDecoding(String key)
    {
        synchronized (decoding)
        {
            return decoding.contains(key);
        }
    }

    /**
     * Never decodes anything and ignores paused. It is true if the bitmap is already in memory or
     * a thumbnail file exists on disk.
     */
    public static boolean hasBitmap(String key)
    {
        return !TextUtils.isEmpty(key) && (BitmapCache.getInstance().get(key) != null
                || ImagePathResolver.getInstance().fileExists(ImagePathResolver.getInstance().getThumbFile(key)));
    }

    /**
     * Going through getBitmap means the paused flag applies and a decoded result fills the memory
     * cache.
     */
    public final Bitmap loadThumbnail(String key)
    {
        return getBitmap(key);
    }

    public final byte[] readThumbnail(String key)
    {
        return readFile(ImagePathResolver.getInstance().getThumbFile(key));
    }

    public final byte[] readImage(String key)
    {
        return readFile(ImagePathResolver.getInstance().getImageFile(key));
    }

    /**
     * Used by both readThumbnail and readImage. Read errors are logged and turned into null.
     */
    private static byte[] readFile(String path)
    {
        try
        {
            return ImageFileStore.getInstance().readBytes(path);
        }
        catch (IOException e)
        {
            Logger.exception(e);
            return null;
        }
    }

    /**
     * Copies the stored chat image into the phone's photo album.
     */
    public static void saveImage(String key)
    {
        // Passes the full-image path, not the thumbnail path.
        GifUtils.saveToGallery(ImagePathResolver.getInstance().getImageFile(key));
    }
}
