/*
 * Download callback for one avatar. On success it stores the received square data in the avatar
 * cache and then runs the caller's callback; on error it runs the callback after the base
 * handling.
 */
package com.veltenex.session;

final class AvatarDownloadCallback extends AsyncAvatarRequest {
    final AvatarCache cache;

    AvatarDownloadCallback(final AvatarCache cache, long avatarId, Runnable callback) {
        super(cache, avatarId, callback);
        this.cache = cache;
    }

    @Override
    public final void onError(int error) {
        super.onError(error);
        callback.run();
    }

    @Override
    public final void onFinish(byte[] data, int index) {
        cache.storeSquare(avatarId, data, index);
        callback.run();
    }
}
