/*
 * Background runnable that DownloadListener.onFinish posts. It passes the bytes and the listener's
 * code to each callback waiting on the key, then empties the list so callbacks added later wait
 * for a new download.
 */
package com.veltenex.imagecache;

import java.util.Iterator;
import java.util.List;

import com.renvemex.media.callback.DownloadCallback;

final class FinishDispatchTask
    implements Runnable
{
    final DownloadListener parent;
    final byte[] data;
    final int code;

    FinishDispatchTask(DownloadListener paramDownloadListener, byte[] paramArrayOfByte, int paramInt)
    {
        this.parent = paramDownloadListener;
        this.data = paramArrayOfByte;
        this.code = paramInt;
    }

    @Override
    public final void run()
    {
        // Lock held during the onFinish calls, so other users of the map wait until the callbacks
        // return.
        synchronized (this.parent.owner.pendingCallbacks)
        {
            List localList = (List)this.parent.owner.pendingCallbacks.get(this.parent.key);
            if (localList != null)
            {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                    ((DownloadCallback)localIterator.next()).onFinish(this.data, this.code);
                localList.clear();
            }
            return;
        }
    }
}
