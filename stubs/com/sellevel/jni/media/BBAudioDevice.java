package com.sellevel.jni.media;

/**
 * Stand-in for the native media library's audio device (not served anywhere): the recorders and
 * players are made on it. Android's AudioRecord and AudioTrack need no shared device, so it only
 * keeps whether it was created.
 */
public class BBAudioDevice {
    private boolean created;

    public void create() {
        created = true;
    }

    public void free() {
        created = false;
    }

    public boolean isCreated() {
        return created;
    }
}
