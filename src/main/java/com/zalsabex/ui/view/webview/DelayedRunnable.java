package com.zalsabex.ui.view.webview;

import com.veltenex.util.CancelableRunnable;

/**
 * A task posted to run later; the screen cancels it when it goes.
 */
final class DelayedRunnable extends CancelableRunnable {
    private final Runnable task;

    DelayedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    protected final void start() {
        task.run();
    }
}
