package com.appsflyer;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the install-attribution SDK (not served by any registry), with the obfuscated
 * member names the app calls: b(key) sets the developer key, a(context) reports an app start,
 * sendTrackingWithEvent reports an in-app event. This stand-in keeps the key and logs the calls.
 */
public final class AppsFlyerLib {
    private static String devKey;

    private AppsFlyerLib() {
    }

    public static void b(String key) {
        devKey = key;
    }

    public static void a(Context context) {
        Log.d("AppsFlyer", "app start " + (devKey != null));
    }

    public static void sendTrackingWithEvent(Context context, String event, String value) {
        Log.d("AppsFlyer", "event " + event + " " + value);
    }
}
