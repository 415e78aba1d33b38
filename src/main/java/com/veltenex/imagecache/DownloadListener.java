/*
 * Listener that ImageRequestBus gets for single-use group tasks. On failure it posts one
 * ErrorDispatchTask per waiting callback to the main loop. On success it hands the bytes to
 * FinishDispatchTask on the background executor. Both paths then call cancelDownload, so
 * DownloadManager frees the slot and starts the next queued task.
 */
package com.veltenex.imagecache;

import java.util.Iterator;
import java.util.List;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

final class DownloadListener
    implements DownloadCallback
{
    final ImageLoader owner;
    String key;

    DownloadListener(ImageLoader paramImageLoader, String paramString)
    {
        this.owner = paramImageLoader;
        this.key = paramString;
    }

    @Override
    public final void onError(int paramInt)
    {
        Logger.debug("download-fail for %s %d", new Object[] { this.key, Integer.valueOf(paramInt) });
        synchronized (this.owner.pendingCallbacks)
        {
            List localList = (List)this.owner.pendingCallbacks.get(this.key);
            if (localList != null)
            {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                    MainLoop.getInstance().post(new ErrorDispatchTask(this, (DownloadCallback)localIterator.next(), paramInt));
                // Cleared inside the lock after posting, so callbacks added later wait for a new
                // download instead of getting this error.
                localList.clear();
            }
        }
        this.owner.cancelDownload(this.key);
    }

    @Override
    public final void onFinish(byte[] paramArrayOfByte, int paramInt)
    {
        Logger.debug("download-complete for %s", new Object[] { this.key });
        BackgroundExecutor.getInstance().post(new FinishDispatchTask(this, paramArrayOfByte, paramInt));
        // The slot is freed right after posting, before the waiting callbacks have run.
        this.owner.cancelDownload(this.key);
    }
}
