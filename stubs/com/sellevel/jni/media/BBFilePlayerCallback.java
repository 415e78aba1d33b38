package com.sellevel.jni.media;

/**
 * Stand-in for the native media library's file-player callback (not served anywhere): the player
 * reports how far it has played (ms) of how long the note is, and that it reached the end.
 */
public interface BBFilePlayerCallback {
    void OnPlayProgress(int position, int duration);

    void OnPlayFinished();
}
