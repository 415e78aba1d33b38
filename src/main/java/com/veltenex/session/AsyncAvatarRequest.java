package com.veltenex.session;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.util.Logger;

/**
 * Downloads a user's square avatar: the file is stored, then callback runs. A failure is only
 * logged.
 */
class AsyncAvatarRequest implements DownloadCallback {
    final AvatarCache owner;
    final long avatarId;
    final Runnable callback;

    AsyncAvatarRequest(AvatarCache owner, long avatarId, Runnable callback) {
        this.owner = owner;
        this.avatarId = avatarId;
        this.callback = callback;
    }

    @Override
    public void onError(int error) {
        Logger.error("avatar %d download error %d", this.avatarId, error);
    }

    @Override
    public void onFinish(byte[] data, int length) {
        this.owner.storeSquare(this.avatarId, data, length);
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
