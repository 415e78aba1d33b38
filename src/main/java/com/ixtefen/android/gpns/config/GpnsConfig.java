package com.ixtefen.android.gpns.config;

import android.util.Log;

/**
 * Settings of the app's own push service: whether this build uses it (the application sets it per
 * channel); the service logs its failures here.
 */
public final class GpnsConfig {
    public static boolean enabled = true;

    private GpnsConfig() {
    }

    public static void logException(Throwable e) {
        Log.e("GPNS", "push service", e);
    }
}
