package com.renvemex.media.request;

import com.renvemex.media.callback.DownloadCallback;

/**
 * Keeps the bytes of a fetch made on the calling thread.
 */
final class SyncResult implements DownloadCallback {
    private final byte[][] result;

    SyncResult(byte[][] result) {
        this.result = result;
    }

    @Override
    public final void onError(int errorCode) {
        this.result[0] = null;
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        this.result[0] = data;
    }
}
