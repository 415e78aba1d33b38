package com.veltenex.imagecache;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Set;

/**
 * Removes one finished key from the shared set. The event fires only when the set is empty
 * afterwards, so it waits for every key.
 */
final class UploadFinishRunnable
implements Runnable
{
    final RequestToken owner;
    final Set pendingKeys;
    final String key;
    final BBUploadFileEvent event;

    UploadFinishRunnable(RequestToken paramRequestToken, Set paramSet, String paramString, BBUploadFileEvent paramBBUploadFileEvent)
    {
        this.owner = paramRequestToken;
        this.pendingKeys = paramSet;
        this.key = paramString;
        this.event = paramBBUploadFileEvent;
    }

    @Override
    public final void run()
    {
        this.pendingKeys.remove(this.key);
        if (this.pendingKeys.isEmpty())
            this.event.onFinish();
    }
}
