package com.ixtefen.android.gpns.config;

import android.util.Log;

/**
 * Logging switch of the push service: the application sets it per channel together with
 * Logger.enabled; the service logs its failures through it.
 */
public final class GpnsConfig {
    public static boolean enabled = true;

    private GpnsConfig() {
    }

    public static void logException(Throwable e) {
        if (enabled) {
            Log.e("GPNS", "push service", e);
        }
    }
}
