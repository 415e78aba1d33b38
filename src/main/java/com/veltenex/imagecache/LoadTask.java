/*
 * Background stage that fetches the full image for a view. It confirms the view still maps to this
 * file name and downloads synchronously. CacheSaveTask stores the bytes, and then GIF bytes become
 * a GifDrawable and others go through BitmapFactory. It returns null when the view has moved on or
 * the download gives null, and LoadCompleteCallback treats that as failure.
 */
package com.veltenex.imagecache;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.veltenex.gif.GifDrawable;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

final class LoadTask
    implements Callable
{
    final ImageLoader owner;
    final WeakReference viewRef;
    final String fileName;
    final ImageSource request;

    LoadTask(ImageLoader paramImageLoader, WeakReference paramWeakReference, String paramString, ImageSource paramImageSource)
    {
        this.owner = paramImageLoader;
        this.viewRef = paramWeakReference;
        this.fileName = paramString;
        this.request = paramImageSource;
    }

    @Override
    public final Object call()
        throws Exception
    {
        return loadDrawable();
    }

    private Drawable loadDrawable()
        throws Exception
    {
        Drawable localDrawable = null;
        // Skips the network entirely for a view that has been reused for another image or
        // collected.
        if ((this.viewRef.get() != null) && (this.owner.imageIds.get(this.viewRef.get()) != null) && (this.owner.imageIds.get(this.viewRef.get()).equals(this.fileName)))
        {
            try
            {
                // Blocks this background thread until the transfer ends; on failure downloadSync
                // logs and gives null.
                byte[] arrayOfByte = DownloadManager.getInstance().downloadSync(this.fileName, 2);
                if (arrayOfByte != null)
                {
                    // The bytes are stored before the drawable is built, so the file that saving and
                    // sharing read is there once the picture shows.
                    new CacheSaveTask(this, arrayOfByte).call();
                    // GIF bytes keep their animation through GifDrawable; other formats are
                    // decoded to a bitmap.
                    if (GifUtils.isGif(arrayOfByte))
                        localDrawable = new GifDrawable(arrayOfByte);
                    else
                        localDrawable = ResourceUtils.toDrawable(BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length));
                }
            }
            catch (OutOfMemoryError localOutOfMemoryError)
            {
                Logger.exception(localOutOfMemoryError);
                // The Error is turned into an Exception, which call declares, so the task ends
                // faulted and LoadCompleteCallback takes its failure branch.
                throw new Exception(localOutOfMemoryError.getMessage());
            }
        }
        return localDrawable;
    }
}
