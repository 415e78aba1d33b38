package com.veltenex.startup;

import android.os.StrictMode;

/**
 * Debug builds log disk and network use on the main thread.
 */
public final class DebugTasks {
    private DebugTasks() {
    }

    public static void run() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
}
