/*
 * Receives transfer events for one uploaded file and forwards them to the BBUploadFileEvent list
 * RequestToken keeps under the file name. Completion notifies each event and calls finishUpload,
 * and block progress is forwarded as is. onProgress receives a failure code. It either gives up,
 * which resets FileCacheManager, reports the code to every event and calls finishUpload, or it
 * asks the owner to retry with an incremented count.
 */
package com.veltenex.imagecache;

import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.FileCacheManager;
import com.veltenex.util.Logger;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Iterator;
import java.util.List;

final class UploadListener
implements com.renvemex.network.file.transfer.UploadListener
{
    final RequestToken owner;
    /**
     * Kept across attempts because the same listener is passed back to retryUpload.
     */
    private int retryCount;
    private String fileName;

    UploadListener(RequestToken paramRequestToken, String paramString)
    {
        this.owner = paramRequestToken;
        this.retryCount = 0;
        this.fileName = paramString;
        this.retryCount = 0;
    }

    @Override
    public final void onComplete()
    {
        Logger.info("UploadFileEvent onFinish for %s", new Object[] { this.fileName });
        // Null when no events are registered for the file; then only finishUpload runs.
        List localList = (List)this.owner.uploadEvents.get(this.fileName);
        if (localList != null)
        {
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext())
                ((BBUploadFileEvent)localIterator.next()).onFinish();
        }
        this.owner.finishUpload(this.fileName);
    }

    @Override
    public final void onBlockProgress(int paramInt1, int paramInt2)
    {
        List localList = (List)this.owner.uploadEvents.get(this.fileName);
        if (localList != null)
        {
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext())
                ((BBUploadFileEvent)localIterator.next()).onUploading(paramInt1, paramInt2);
        }
    }

    @Override
    public final void onProgress(int paramInt)
    {
        Logger.error("UploadFileEvent onError for %s %d", new Object[] { this.fileName, Integer.valueOf(paramInt) });
        // Gives up when offline, on codes 131 or -161, or once five retries are used. The sixth
        // failure sees a count of 5 and stops, so at most five retries run.
        if ((!NetworkUtils.isNetworkConnected()) || (this.retryCount >= 5) || (paramInt == 131) || (paramInt == -161))
        {
            FileCacheManager.getInstance().reset();
            List localList = (List)this.owner.uploadEvents.get(this.fileName);
            if (localList != null)
            {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                    ((BBUploadFileEvent)localIterator.next()).onError(paramInt);
            }
            this.owner.finishUpload(this.fileName);
            return;
        }
        this.retryCount = (1 + this.retryCount);
        // Passes this same listener, so the count keeps growing over retries of the file.
        this.owner.retryUpload(this.retryCount, this.fileName, this);
    }
}
