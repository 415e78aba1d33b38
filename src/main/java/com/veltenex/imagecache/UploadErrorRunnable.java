package com.veltenex.imagecache;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Set;

/**
 * The first failed file of an uploadFiles call ends it: the event hears onError once and the
 * files still pending no longer count.
 */
final class UploadErrorRunnable implements Runnable {
    final Set pendingKeys;
    final BBUploadFileEvent event;

    UploadErrorRunnable(Set pendingKeys, BBUploadFileEvent event) {
        this.pendingKeys = pendingKeys;
        this.event = event;
    }

    @Override
    public final void run() {
        boolean first;
        synchronized (this.pendingKeys) {
            first = !this.pendingKeys.isEmpty();
            this.pendingKeys.clear();
        }
        if (first) {
            this.event.onError(-1);
        }
    }
}
