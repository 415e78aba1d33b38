package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.ImagePathResolver;

import java.io.IOException;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.util.Logger;

/** A picture was picked or taken: its file is kept under its name and it goes into the chat. */
final class PicturePickCallback implements ImageLoadCallback {
    final BTChatView view;
    final Uri uri;

    PicturePickCallback(BTChatView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public final void onStart() {
    }

    /** thumbName: the stored thumbnail; key: the name the full picture goes under. */
    @Override
    public final void onSuccess(String thumbName, String key) {
        String imageFile = ImagePathResolver.getInstance().getImageFile(key);
        try {
            if (!ImagePathResolver.getInstance().fileExists(imageFile)) {
                byte[] data = ImageFileStore.getInstance().loadBytes(uri.getPath());
                ImageFileStore.getInstance().save(imageFile, data, data.length);
            }
        } catch (IOException e) {
            Logger.exception(e);
            return;
        }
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
