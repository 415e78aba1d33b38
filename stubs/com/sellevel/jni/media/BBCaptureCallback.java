package com.sellevel.jni.media;

/**
 * Stand-in for the native media library's capture callback (not served anywhere): the recorder
 * hands each recorded frame to it, with its time in ms from the start, its bytes and its loudness.
 */
public interface BBCaptureCallback {
    void OnGetCaptureData(int timestamp, byte[] data, int dataLen, float rms);
}
