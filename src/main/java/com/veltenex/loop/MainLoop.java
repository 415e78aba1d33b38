package com.veltenex.loop;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the Android main looper, now or after a delay. A pending task is removed by any
 * of the remove names callers use.
 */
public final class MainLoop {
    private static final MainLoop instance = new MainLoop();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainLoop() {
    }

    public static MainLoop getInstance() {
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void post(Runnable task, int delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void schedule(Runnable task, int delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
    }

    public void removeCallbacks(Runnable task) {
        remove(task);
    }

    public void cancel(Runnable task) {
        remove(task);
    }

    public void removeCallback(Runnable task) {
        remove(task);
    }

    public void removeTask(Runnable task) {
        remove(task);
    }
}
