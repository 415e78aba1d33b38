/*
 * Download callback for one flake image that writes the finished bytes to the flake file path for
 * imageName. Because onError does nothing, a failed download leaves that file absent.
 */
package com.veltenex.session;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.imagecache.ImageFileStore;

final class FlakeImageCallback implements DownloadCallback {
    final FlakeManager manager;
    final String imageName;

    FlakeImageCallback(FlakeManager flakeManager, String imageName) {
        manager = flakeManager;
        this.imageName = imageName;
    }

    @Override
    public final void onError(int error) {
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        ImageFileStore.getInstance().save(ImagePathResolver.getInstance().getFlakeFile(imageName), data, length);
    }
}
