package com.veltenex.session.imagecache;

import com.veltenex.imagecache.ImageLoader;
import com.veltenex.session.RunnablePair;

/**
 * Downloads a file from the file server by name into a local path.
 */
public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * callbacks.succeeded runs once the file is stored at path, callbacks.failed when the download
     * or the write fails; both on the main thread.
     */
    public final void download(String name, String path, RunnablePair callbacks) {
        ImageLoader.getInstance().load(name, new FileSaveCallback(path, callbacks));
    }
}
