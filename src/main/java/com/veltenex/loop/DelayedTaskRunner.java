package com.veltenex.loop;

/**
 * Runs a task on the main loop after a delay; scheduling it again before it ran moves it later, so
 * a burst of requests runs it once.
 */
public final class DelayedTaskRunner {
    private Runnable pending;

    public void schedule(Runnable task, int delayMs) {
        if (pending != null) {
            MainLoop.getInstance().remove(pending);
        }
        pending = task;
        MainLoop.getInstance().postDelayed(task, delayMs);
    }
}
