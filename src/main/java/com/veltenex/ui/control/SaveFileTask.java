package com.veltenex.ui.control;

import com.veltenex.session.ImageCache2;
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
        // A failed download or save is thrown as an exception, so callers see the task fail rather
        // than get null.
        if (downloadSync == null) {
            throw new Exception();
        }
        ImageCache2.getInstance();
        if (!ImageCache2.writeThumb(this.path, downloadSync, downloadSync.length)) {
            throw new Exception();
        }
        return null;
    }
}
