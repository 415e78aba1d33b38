/*
 * Callback that downloadThumb and prefetchThumb queue for a thumbnail key; it writes the bytes and
 * then runs the caller's Runnable, treating a failed write as an error.
 */
package com.veltenex.imagecache;

import com.veltenex.loop.MainLoop;
import com.veltenex.session.ImageCache;
import com.veltenex.util.Logger;

/**
 * Saves the thumbnail bytes to ImageCache or ImageCache, then runs the Runnable, either posted to
 * the main loop or inline.
 */
final class ThumbDownloadCallback extends FileDownloadCallback
{
    private String fileName;
    private Runnable callback;
    private boolean onUiThread;
    private boolean useFirstStore;

    public ThumbDownloadCallback(String paramString, Runnable paramRunnable, boolean onUI, boolean useFirst)
    {
        super(paramString);
        this.fileName = paramString;
        this.callback = paramRunnable;
        this.onUiThread = onUI;
        this.useFirstStore = true;
    }

    @Override
    public final void onError(int paramInt)
    {
        // The parent records the tagged host for codes 16 and -2 before the error is logged.
        super.onError(paramInt);
        Logger.error("Download thumb error. fileName:%s", new Object[] { this.fileName });
    }

    @Override
    public final void onFinish(byte[] paramArrayOfByte, int paramInt)
    {
        boolean bool;
        if (this.useFirstStore)
        {
            ImageCache.getInstance();
            bool = ImageCache.writeThumb(this.fileName, paramArrayOfByte, paramInt);
        }
        else
        {
            ImageCache.getInstance();
            bool = ImageCache.writeThumb(this.fileName, paramArrayOfByte, paramInt);
        }
        if (!bool)
        {
            // A failed write is reported through onError with code 0, which is not a listed code,
            // so no host is recorded and the Runnable is not run.
            onError(0);
            return;
        }
        if (this.onUiThread)
        {
            // Hops to the main loop through ThumbShowTask; otherwise the Runnable runs on the
            // delivering thread.
            MainLoop.getInstance().post(new ThumbShowTask(this));
            return;
        }
        runCallback();
    }

    final void runCallback()
    {
        // A null Runnable is allowed and just skipped.
        if (this.callback != null)
            this.callback.run();
    }
}
