package com.zalsabex.core.session;

import android.content.Context;

import com.veltenex.util.Logger;

import java.io.File;

/**
 * Checks once, as the application starts, that the app's internal storage can be written: the
 * databases, preferences and caches live there. Without it the application sets nothing up and
 * the splash screen closes.
 */
public final class SessionManager {
    private static boolean ready = false;

    private SessionManager() {
    }

    public static void init(Context context) {
        File dir = context.getFilesDir();
        ready = dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
        if (!ready) {
            Logger.error("internal storage not writable: %s", dir);
        }
    }

    public static boolean isReady() {
        return ready;
    }
}
