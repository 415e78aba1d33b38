package com.veltenex.session;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.imagecache.ImageFileStore;

/**
 * Stores one downloaded sticker picture and counts it; a failed sticker stops the package
 * download, so it can be started again.
 */
final class StickerImageCallback implements DownloadCallback {
    final StickerProgress progress;
    private final String file;

    StickerImageCallback(StickerProgress progress, String file) {
        this.progress = progress;
        this.file = file;
    }

    @Override
    public final void onError(int errorCode) {
        this.progress.owner.stop(this.progress);
        this.progress.notifyProgress();
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        if (!ImageFileStore.saveFile(this.file, data, length)) {
            this.onError(-1);
            return;
        }
        synchronized (this.progress) {
            this.progress.increment();
        }
        this.progress.notifyProgress();
    }
}
