package com.veltenex.util;

import com.veltenex.loop.MainLoop;

/**
 * Runs a task on the main loop once a second between start and stop.
 */
public final class PeriodicTask implements Runnable {
    private static final int PERIOD_MS = 1000;

    private final Runnable task;

    private boolean running;

    public PeriodicTask(Runnable task) {
        this.task = task;
    }

    public void start() {
        if (!running) {
            running = true;
            MainLoop.getInstance().postDelayed(this, PERIOD_MS);
        }
    }

    public void stop() {
        running = false;
        MainLoop.getInstance().remove(this);
    }

    @Override
    public void run() {
        if (running) {
            task.run();
            MainLoop.getInstance().postDelayed(this, PERIOD_MS);
        }
    }
}
