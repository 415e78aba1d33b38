package com.banalytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's entry point (not served by any registry): the app starts it and
 * tracks events through it; this stand-in only logs them.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void trackEvent(Context context, String event, boolean timed) {
        Log.d(TAG, "event " + event + (timed ? " (timed)" : ""));
    }
}
