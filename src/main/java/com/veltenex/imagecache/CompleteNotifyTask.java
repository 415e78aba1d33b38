/*
 * Posted to the background executor by ImageDownloadListener.onComplete, it hands the bytes to
 * every callback waiting on the key. The array length is the second argument. It then empties the
 * list so a later completion for the same key finds no one left to notify.
 */
package com.veltenex.imagecache;

import java.util.Iterator;
import java.util.List;

import com.renvemex.media.callback.DownloadCallback;

final class CompleteNotifyTask
    implements Runnable
{
    final ImageDownloadListener parent;
    final byte[] data;

    CompleteNotifyTask(ImageDownloadListener paramImageDownloadListener, byte[] paramArrayOfByte)
    {
        this.parent = paramImageDownloadListener;
        this.data = paramArrayOfByte;
    }

    @Override
    public final void run()
    {
        // The map's lock is held while the callbacks run, so queueCallback and the other listeners
        // block until every onFinish returns.
        synchronized (this.parent.owner.pendingCallbacks)
        {
            List localList = (List)this.parent.owner.pendingCallbacks.get(this.parent.key);
            if (localList != null)
            {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                    ((DownloadCallback)localIterator.next()).onFinish(this.data, this.data.length);
                localList.clear();
            }
            return;
        }
    }
}
