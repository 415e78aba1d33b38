/*
 * Stand-in for the Facebook SDK 3.x app-events logger (not served by any registry): an analytics
 * service, so this stand-in only logs the app's activation.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context, String applicationId) {
        Log.d("AppEventsLogger", "activate app " + applicationId);
    }
}
