package com.veltenex.session;

import com.veltenex.util.Logger;

import java.io.File;

/**
 * Drops what the app keeps only as a cache: pictures fetched from the web older than a week (at
 * login), and bitmaps held in memory (when the app ends).
 */
public final class AppCleaner {
    private static final long MAX_AGE_MS = 7L * 24 * 3600 * 1000;

    private static final AppCleaner instance = new AppCleaner();

    private AppCleaner() {
    }

    public static AppCleaner getInstance() {
        return instance;
    }

    public void clean() {
        File[] files = new File(ImagePathResolver.getInstance().getWebFolder()).listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest && !file.getName().equals(".nomedia") && !file.delete()) {
                Logger.warn("could not delete %s", file.getPath());
            }
        }
    }

    public static void releaseAll() {
        LowMemoryNotifier.getInstance().notifyLowMemory();
    }

    public static void clearAll() {
        ImagePathResolver.getInstance().resetCache();
    }
}
