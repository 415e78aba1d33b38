package com.veltenex.session;

import com.renvemex.media.callback.DownloadCallback;

/**
 * Downloads a user's large avatar: the file is stored, then callback runs; a failure runs
 * errorCallback.
 */
final class LargeAvatarDownloadCallback implements DownloadCallback {
    final AvatarCache owner;
    final long avatarId;
    final Runnable callback;
    final Runnable errorCallback;

    LargeAvatarDownloadCallback(AvatarCache owner, long avatarId, Runnable callback, Runnable errorCallback) {
        this.owner = owner;
        this.avatarId = avatarId;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onError(int error) {
        if (this.errorCallback != null) {
            this.errorCallback.run();
        }
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        this.owner.storeLarge(this.avatarId, data, length);
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
