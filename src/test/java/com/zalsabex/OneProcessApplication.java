package com.zalsabex;

import com.veltenex.config2.AppContext;

/**
 * Test helper: the app's process starts once. Robolectric makes a new Application for each test
 * while the app's singletons (dispatcher, buses, caches) live on in the test sandbox, so
 * BTApplication's start runs for the sandbox's first test; later ones hand the app their new
 * Application. Robolectric ends each test with onTerminate, which a device never calls: the app is
 * not torn down there, as its background work goes on into the next test.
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

    @Override
    public void onTerminate() {
    }
}
