/*
 * Downloads an image from a URL, decodes it, and stores both the full image and a 100 by 100
 * scaled copy in the avatar cache under one key built from the small copy's bytes. It runs as a
 * bolts background task, and the key it returns is read by AvatarSetterThen on the UI thread.
 */
package com.zalsabex.ui.view.boarding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import com.veltenex.config2.AppConfig;
import com.veltenex.prefs.GifUtils;
import com.veltenex.session.AvatarCache;

final class AvatarDownloadTask implements Callable<Long> {
    final FacebookAvatarCallback callback;
    final URL url;
    
    AvatarDownloadTask(FacebookAvatarCallback callback, URL url) {
        this.callback = callback;
        this.url = url;
    }


    @Override
    public final Long call() throws IOException {
        Bitmap loaded;
        // The try-with-resources block closes the stream even if decoding throws. An IOException
        // from opening the connection leaves call, so the bolts task ends faulted.
        try (InputStream in = this.url.openConnection().getInputStream()) {
            loaded = BitmapFactory.decodeStream(in);
        }
        byte[] original = GifUtils.getInstance().toBytes(loaded);
        Bitmap thumb = GifUtils.getInstance().scale(loaded, 100, 100);
        byte[] thumbData = GifUtils.getInstance().toBytes(thumb);
        AvatarCache.getInstance();
        // The key depends on the thumbnail bytes and on the current value of AppConfig.counter.
        // The same key is used for both writes below.
        long avatarId = AvatarCache.makeKey(thumbData, AppConfig.counter.intValue());
        AvatarCache.getInstance().writeSquare(thumbData, avatarId);
        AvatarCache.getInstance().writeLarge(original, avatarId);
        return avatarId;
    }
}
