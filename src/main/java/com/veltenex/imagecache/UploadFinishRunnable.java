package com.veltenex.imagecache;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Set;

/**
 * Removes one finished key from the shared set. The event fires only when the set is empty
 * afterwards, so it waits for every key; a key no longer pending (its call ended at an error of
 * another file) fires nothing.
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
        if (this.pendingKeys.remove(this.key) && this.pendingKeys.isEmpty())
            this.event.onFinish();
    }
}
