/*
 * Main-loop runnable that ImageDownloadListener posts for each waiting callback once a failure is
 * not retried.
 */
package com.veltenex.imagecache;

import com.renvemex.media.callback.DownloadCallback;

final class ErrorNotifyTask
    implements Runnable
{
    final ImageDownloadListener parent;
    final DownloadCallback callback;
    final int errorCode;

    ErrorNotifyTask(ImageDownloadListener paramImageDownloadListener, DownloadCallback paramDownloadCallback, int paramInt)
    {
        this.parent = paramImageDownloadListener;
        this.callback = paramDownloadCallback;
        this.errorCode = paramInt;
    }

    @Override
    public final void run()
    {
        // A FileDownloadCallback first gets the host that failed as its tag, so its onError can
        // record that host through ImageLoader.addFileKey.
        if ((this.callback instanceof FileDownloadCallback))
            ((FileDownloadCallback)this.callback).setTag(this.parent.resolvedUrl);
        this.callback.onError(this.errorCode);
    }
}
