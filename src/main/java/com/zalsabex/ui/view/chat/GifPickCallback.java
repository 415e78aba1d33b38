package com.zalsabex.ui.view.chat;

import com.veltenex.model.TransferMedia;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.util.Logger;

/** A moving picture was picked: it goes into the chat as it is. */
final class GifPickCallback implements ImageLoadCallback {
    final BTChatView view;

    GifPickCallback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onStart() {
    }

    /** thumbName: the stored thumbnail; key: the name the full picture goes under. */
    @Override
    public final void onSuccess(String thumbName, String key) {
        TransferMedia media = new TransferMedia();
        media.setThumbName(thumbName);
        media.setImageName(key);
        view.sendMedia(media);
    }

    @Override
    public final void onError(ImageLoadError error) {
        Logger.error("picture not sent: " + error);
    }
}
