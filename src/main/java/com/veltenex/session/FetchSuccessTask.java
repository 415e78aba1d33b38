package com.veltenex.session;

/**
 * The square avatar file is stored, so the avatar counts as loaded; once it decodes it is ready
 * and callback runs, otherwise failedCallback does.
 */
final class FetchSuccessTask implements Runnable {
    final AvatarCache owner;
    final long userId;
    final Runnable callback;
    final Runnable failedCallback;

    FetchSuccessTask(AvatarCache owner, long userId, Runnable callback, Runnable failedCallback) {
        this.owner = owner;
        this.userId = userId;
        this.callback = callback;
        this.failedCallback = failedCallback;
    }

    @Override
    public final void run() {
        this.owner.loadedIds.add(this.userId);
        if (this.owner.getNormalBitmap(this.userId) == null) {
            if (this.failedCallback != null) {
                this.failedCallback.run();
            }
            return;
        }
        this.owner.readyIds.add(this.userId);
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
