package com.veltenex.session;

/**
 * The avatar could not be fetched: failedCallback runs.
 */
final class FetchFailedTask implements Runnable {
    final AvatarCache owner;
    final Runnable failedCallback;

    FetchFailedTask(AvatarCache owner, Runnable failedCallback) {
        this.owner = owner;
        this.failedCallback = failedCallback;
    }

    @Override
    public final void run() {
        if (this.failedCallback != null) {
            this.failedCallback.run();
        }
    }
}
