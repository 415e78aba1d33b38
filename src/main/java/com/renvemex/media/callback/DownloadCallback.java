package com.renvemex.media.callback;

/**
 * Result of one download: the bytes and their length, or an error code (16 not found, -2 no
 * connection, other file-server or HTTP codes).
 */
public interface DownloadCallback {
    void onError(int errorCode);

    void onFinish(byte[] data, int length);
}
