/*
 * Main-loop runnable that DownloadListener.onError posts once per waiting callback, so each
 * callback's onError runs on the main loop with the failure code.
 */
package com.veltenex.imagecache;

import com.renvemex.media.callback.DownloadCallback;

final class ErrorDispatchTask
    implements Runnable
{
    final DownloadListener parent;
    final DownloadCallback callback;
    final int errorCode;

    ErrorDispatchTask(DownloadListener paramDownloadListener, DownloadCallback paramDownloadCallback, int paramInt)
    {
        this.parent = paramDownloadListener;
        this.callback = paramDownloadCallback;
        this.errorCode = paramInt;
    }

    @Override
    public final void run()
    {
        this.callback.onError(this.errorCode);
    }
}
