package com.veltenex.loop;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks in order on one background thread, now or after a delay.
 */
public final class BackgroundExecutor {
    private static BackgroundExecutor instance;

    private final Handler handler;

    private BackgroundExecutor() {
        HandlerThread thread = new HandlerThread("background");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void submit(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }
}
