package com.veltenex.session;

import com.veltenex.loop.BackgroundExecutor;

/**
 * One avatar of a fetchAll batch is stored; CounterCheckTask posts the batch callback once all
 * are.
 */
final class BatchFetchSuccessTask implements Runnable {
    final AvatarCache owner;
    final long userId;
    final int totalCount;
    final Runnable callback;
    final Runnable failedCallback;

    BatchFetchSuccessTask(AvatarCache owner, long userId, int totalCount, Runnable callback, Runnable failedCallback) {
        this.owner = owner;
        this.userId = userId;
        this.totalCount = totalCount;
        this.callback = callback;
        this.failedCallback = failedCallback;
    }

    @Override
    public final void run() {
        this.owner.loadedIds.add(this.userId);
        if (this.owner.getNormalBitmap(this.userId) != null) {
            this.owner.readyIds.add(this.userId);
        }
        BackgroundExecutor.getInstance().execute(new CounterCheckTask(this));
    }
}
