package com.veltenex.session.imagecache;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.RunnablePair;

/**
 * Writes a downloaded file to its path and reports the outcome.
 */
final class FileSaveCallback implements DownloadCallback {
    private final String path;
    private final RunnablePair callbacks;

    FileSaveCallback(String path, RunnablePair callbacks) {
        this.path = path;
        this.callbacks = callbacks;
    }

    @Override
    public final void onError(int errorCode) {
        this.post(this.callbacks.failed);
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        this.post(ImageFileStore.saveFile(this.path, data, length) ? this.callbacks.succeeded : this.callbacks.failed);
    }

    private void post(Runnable task) {
        if (task != null) {
            MainLoop.getInstance().post(task);
        }
    }
}
