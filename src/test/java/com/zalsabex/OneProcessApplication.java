package com.zalsabex;

import com.veltenex.config2.AppContext;

/**
 * Test helper: the app's process starts once. Robolectric makes a new Application for each test
 * while the app's singletons (dispatcher, buses, caches) live on in the test sandbox, so
 * BTApplication's start runs for the sandbox's first test; later ones hand the app their new
 * Application.
 */
public class OneProcessApplication extends BTApplication {
    private static boolean started;

    @Override
    public void onCreate() {
        if (started) {
            new AppContext(this);
        } else {
            started = true;
            super.onCreate();
        }
    }
}
