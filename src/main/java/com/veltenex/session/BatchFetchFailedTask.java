package com.veltenex.session;

/**
 * An avatar of a fetchAll batch could not be fetched: failedCallback runs.
 */
final class BatchFetchFailedTask implements Runnable {
    final AvatarCache owner;
    final Runnable failedCallback;

    BatchFetchFailedTask(AvatarCache owner, Runnable failedCallback) {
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
