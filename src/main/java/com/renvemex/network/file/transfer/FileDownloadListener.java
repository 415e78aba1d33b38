package com.renvemex.network.file.transfer;

public interface FileDownloadListener {
    /**
     * A server code (1 token, 16 not found) or a client one (-2 connection unavailable).
     */
    void onError(int errorCode);

    void onComplete(byte[] data);
}
