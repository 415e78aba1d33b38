/*
 * Counts one completed fetch of an avatar batch and posts the batch callback to the main loop once
 * the shared counter equals the batch size.
 */
package com.veltenex.session;

import com.veltenex.loop.MainLoop;

final class CounterCheckTask implements Runnable {
    final BatchFetchSuccessTask task;

    CounterCheckTask(BatchFetchSuccessTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.totalCount == task.owner.pendingCount.incrementAndGet()) {
            MainLoop.getInstance().post(task.callback);
        }
    }
}
