package com.zalsabex.ui.view.chat;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.image.BBImageLoadingView;
import com.veltenex.session.ImageCache;

/** The picture shown over the chat came from the file server: it is stored and shown. */
final class ImageDownloadCallback implements DownloadCallback {
    final BTChatView view;
    final String imageName;
    final BBImageLoadingView loadingView;

    ImageDownloadCallback(BTChatView view, String imageName, BBImageLoadingView loadingView) {
        this.view = view;
        this.imageName = imageName;
        this.loadingView = loadingView;
    }

    @Override
    public final void onError(int errorCode) {
        loadingView.setImageNotFound();
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        ImageCache.writeImage(imageName, data, length);
        loadingView.setImageBitmap(ImageCache.loadImageFile(imageName));
    }
}
