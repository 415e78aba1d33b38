package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import com.veltenex.config2.AppConfig;
import com.veltenex.manager.common.ImageHelper;
import com.veltenex.manager.AvatarImageManager;

/**
 * Downloads the picture and stores a 100x100 thumbnail and the full image. It returns the id
 * shared by both.
 */
final class AvatarDownloadTask implements Callable {
    final FacebookAvatarCallback callback;
    final URL url;
    
    AvatarDownloadTask(FacebookAvatarCallback callback, URL url) {
        this.callback = callback;
        this.url = url;
    }


    @Override
    public final Object call() throws IOException {
        // Network I/O happens here, so this must not run on the Android main thread.
        Bitmap loaded = BitmapFactory.decodeStream(this.url.openConnection().getInputStream());
        byte[] original = ImageHelper.getInstance().toBytes(loaded);
        Bitmap thumb = ImageHelper.getInstance().scale(loaded, 100, 100);
        byte[] thumbData = ImageHelper.getInstance().toBytes(thumb);
        AvatarImageManager.getInstance();
        // The id is derived from the thumbnail bytes, and both copies are saved under it.
        long avatarId = AvatarImageManager.generateId(thumbData, AppConfig.counter.intValue());
        AvatarImageManager.getInstance().saveThumbnail(thumbData, avatarId);
        AvatarImageManager.getInstance().saveOriginal(original, avatarId);
        return avatarId;
    }
}
