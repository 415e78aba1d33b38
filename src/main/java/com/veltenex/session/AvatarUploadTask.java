package com.veltenex.session;

import android.graphics.Bitmap;

import com.veltenex.imagecache.DownloadManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;

import java.util.List;

/**
 * Uploads each avatar's two pictures in turn; the first one missing or refused fails the whole.
 */
final class AvatarUploadTask implements Runnable {
    private final List<Long> avatarIds;
    private final Runnable onSuccess;
    private final Runnable onFailure;

    AvatarUploadTask(List<Long> avatarIds, Runnable onSuccess, Runnable onFailure) {
        this.avatarIds = avatarIds;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        for (Long id : avatarIds) {
            if (!upload(String.valueOf(id), AvatarCache.getInstance().getSquareBitmap(id))
                    || !upload(id + "-large", AvatarCache.getInstance().getLargeBitmap(id))) {
                MainLoop.getInstance().post(onFailure);
                return;
            }
        }
        MainLoop.getInstance().post(onSuccess);
    }

    private static boolean upload(String name, Bitmap picture) {
        return picture != null && DownloadManager.getInstance().uploadSync(name, GifUtils.toByteArray(picture));
    }
}
