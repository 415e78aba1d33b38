/*
 * Listener for one submission made by startDownloadFile, with resolvedUrl set to the host used.
 * Codes 16 and -2 on a key with no recorded failed host lead to one resubmission through
 * startDownloadFile, and the waiting callbacks stay queued. Any other failure posts an
 * ErrorNotifyTask per callback to the main loop and clears the list. Completion goes to
 * CompleteNotifyTask on the background executor.
 */
package com.veltenex.imagecache;

import java.util.Iterator;
import java.util.List;

import com.renvemex.media.callback.DownloadCallback;
import com.renvemex.network.file.transfer.FileDownloadListener;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.Logger;

final class ImageDownloadListener
implements FileDownloadListener
{
    String resolvedUrl;
    final ImageLoader owner;
    String key;

    ImageDownloadListener(ImageLoader paramImageLoader, String paramString)
    {
        this.owner = paramImageLoader;
        this.key = paramString;
    }

    @Override
    public final void onError(int paramInt)
    {
        Logger.debug("download-fail for %s, error=%d", new Object[] { this.key, Integer.valueOf(paramInt) });
        // At most one automatic retry: the first 16 records host A and resubmits with
        // pickServer({A}); a second 16 finds hasFileKey true and reaches the callbacks.
        if (((paramInt == 16) || (paramInt == -2)) && (!this.owner.hasFileKey(this.key)))
        {
            this.owner.addFileKey(this.key, this.resolvedUrl);
            Logger.debug("download-fail engage an retry %s, error=%d", new Object[] { this.key, Integer.valueOf(paramInt) });
            // The retry builds its own listener, and the early return keeps the list so that
            // attempt's completion reaches the same callbacks.
            this.owner.startDownloadFile(this.key);
            return;
        }
        synchronized (this.owner.pendingCallbacks)
        {
            List localList = (List)this.owner.pendingCallbacks.get(this.key);
            if (localList != null)
            {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                    MainLoop.getInstance().post(new ErrorNotifyTask(this, (DownloadCallback)localIterator.next(), paramInt));
                // Cleared after posting, so only callbacks added later wait for another download.
                localList.clear();
            }
        }
    }

    @Override
    public final void onComplete(byte[] paramArrayOfByte)
    {
        Logger.debug("download-complete for %s", new Object[] { this.key });
        BackgroundExecutor.getInstance().post(new CompleteNotifyTask(this, paramArrayOfByte));
    }
}
