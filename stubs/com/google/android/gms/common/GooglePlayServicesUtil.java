// Stand-in for Google Play services' availability check (not on Maven Central): the services are
// taken as present, so the app uses the device's own location and push paths.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** No resolution screen exists here. */
    public static PendingIntent getErrorPendingIntent(int errorCode, Activity activity, int requestCode) {
        return null;
    }

    /** No resolution dialog exists here. */
    public static android.app.Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
