package com.veltenex.startup;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.AppCleaner;

/**
 * Work done once when the app starts: old cached files are dropped in the background.
 */
public final class StartupTasks {
    private StartupTasks() {
    }

    public static void run() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppCleaner.getInstance().clean();
            }
        });
    }
}
