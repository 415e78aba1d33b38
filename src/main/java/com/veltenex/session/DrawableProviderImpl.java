package com.veltenex.session;

import android.graphics.drawable.Drawable;

import com.veltenex.gif.GifDrawable;
import com.veltenex.imagecache.ImageSource;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.ResourceUtils;

import java.io.File;
import java.io.IOException;

/**
 * Image source backed by files found through ImagePathResolver. A lookup whose resolved file does
 * not exist returns null.
 */
public final class DrawableProviderImpl implements ImageSource
{

    @Override
    public final Drawable getCached(String filename)
    {
        // Existence is checked on the thumb path, but the decode is keyed by the bare filename.
        String filePath = ImagePathResolver.getInstance().getThumbFile(filename);
        Drawable d;
        if (!ImagePathResolver.getInstance().fileExists(filePath))
        {
            return null;
        } else
        {
            d = ResourceUtils.toDrawable(ImageCache.getBitmap(filename));
        }
        return d;
    }

    @Override
    public final Drawable loadDrawable(String filename) throws IOException
    {
        String filePath = ImagePathResolver.getInstance().getImageFile(filename);
        Drawable d;
        if (!ImagePathResolver.getInstance().fileExists(filePath))
        {
            return null;
        } else if(GifUtils.isGif(filePath))
        {
            d = new GifDrawable(new File(filePath)); }
        else
        {
            d = ResourceUtils.toDrawable(ImageCache.loadImageFile(filename));
        }
        return d;
    }

    @Override
    public final boolean cacheBytes(String filename, byte[] bytes)
    {
        // The filename is not used. The bytes are encoded with the flag false, and success means a
        // non-null path came back.
        return ImageCache.saveImageBytes(bytes, false) != null;
    }

    @Override
    public final boolean storeBytes(String filename, byte[] bytes)
    {
        // A null array throws here when bytes.length is read.
        return ImageCache.writeImage(filename, bytes, bytes.length);
    }
}
