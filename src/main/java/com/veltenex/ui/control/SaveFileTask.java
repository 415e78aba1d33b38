/*
 * Callable that downloads the image at path synchronously and writes the bytes as a thumbnail
 * keyed by that path. It returns null on success and throws a plain Exception when the download
 * returns null or the write fails.
 */
package com.veltenex.ui.control;

import com.veltenex.session.ImageCache;
import com.veltenex.imagecache.DownloadManager;

import java.util.concurrent.Callable;

final class SaveFileTask implements Callable {
    String path;

    public SaveFileTask(String path) {
        this.path = path;
    }

    @Override
    public final Object call() throws Exception {
        byte[] downloadSync = DownloadManager.getInstance().downloadSync(this.path, 2);
        if (downloadSync == null) {
            throw new Exception();
        }
        ImageCache.getInstance();
        if (!ImageCache.writeThumb(this.path, downloadSync, downloadSync.length)) {
            throw new Exception();
        }
        return null;
    }
}
