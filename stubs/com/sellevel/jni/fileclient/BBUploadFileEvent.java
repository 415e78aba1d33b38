package com.sellevel.jni.fileclient;

/**
 * Stand-in for the callback interface of the native file-client library (not served anywhere):
 * the events of one upload as the app's upload classes report them.
 */
public interface BBUploadFileEvent {
    void onDestroy();

    void onError(int errorCode);

    void onFinish();

    /**
     * amount is the byte count of the file, currentTotal the bytes sent so far.
     */
    void onUploading(int amount, int currentTotal);
}
