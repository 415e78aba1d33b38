/*
 * Finds a first drawable for a ProgressImageView on a background thread. It tries the source's
 * drawable for the key, then the cached drawable for the url, and only then downloads the url
 * synchronously and caches the bytes. The flag given to LoadResult is false only when the key
 * itself loaded, and every other path passes true. Before the download starts, ProgressShowTask is
 * handed to the UI thread so the spinner appears only while the view still waits on this key.
 */
package com.veltenex.imagecache;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

final class BackgroundLoadTask
    implements Callable
{
    final ImageLoader owner;
    final ImageSource request;
    final String key;
    final String url;
    final WeakReference viewRef;

    BackgroundLoadTask(ImageLoader paramImageLoader, ImageSource paramImageSource, String paramString1, String paramString2, WeakReference paramWeakReference)
    {
        this.owner = paramImageLoader;
        this.request = paramImageSource;
        this.key = paramString1;
        this.url = paramString2;
        this.viewRef = paramWeakReference;
    }

    @Override
    public final Object call()
        throws IOException
    {
        // Stays null when the download returns null or cacheBytes fails; LoadResultCallback then
        // removes the view's imageIds entry.
        LoadResult result = null;
        Drawable localDrawable1 = this.request.loadDrawable(this.key);
        if (localDrawable1 != null)
        {
            result = new LoadResult(this.owner, false, localDrawable1);
        }
        else if (this.url != null)
        {
            Drawable localDrawable2 = this.request.getCached(this.url);
            if (localDrawable2 != null)
            {
                result = new LoadResult(this.owner, true, localDrawable2);
            }
            else
            {
                // Not awaited: the blocking download on the next line starts at once on this
                // thread.
                bolts.Task.call(new ProgressShowTask(this), bolts.Task.UI_THREAD_EXECUTOR);
                byte[] arrayOfByte = DownloadManager.getInstance().downloadSync(this.url, 2);
                if ((arrayOfByte != null) && (this.request.cacheBytes(this.url, arrayOfByte)))
                    result = new LoadResult(this.owner, true, this.request.getCached(this.url));
            }
        }
        else
        {
            // With no url there is nothing to fetch, so the result has a null drawable and the
            // true flag.
            result = new LoadResult(this.owner, true, null);
        }
        return result;
    }
}
