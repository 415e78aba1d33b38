package com.veltenex.imagecache;

import com.renvemex.media.callback.DownloadCallback;

/**
 * Answers a request without a file name: there is nothing to fetch, so the callback hears -3,
 * the code of a request with nothing to send.
 */
final class QueueCallback implements Runnable {
    final ImageLoader owner;
    final DownloadCallback callback;

    QueueCallback(ImageLoader owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onError(-3);
    }
}
