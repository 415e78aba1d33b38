// Stand-in for Google Cloud Messaging's client (not on Maven Central): a push-registration
// service, so this stand-in issues the registration token itself. The token is made once for the
// app and its sender ids and kept until unregister, as GCM keeps one registration per app.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    private final SharedPreferences prefs;

    private GoogleCloudMessaging(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE);
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        String senders = TextUtils.join(",", senderIds);
        String token = prefs.getString("token", null);
        if (token == null || !senders.equals(prefs.getString("senders", null))) {
            token = "APA91" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).putString("senders", senders).commit();
        }
        return token;
    }

    public synchronized void unregister() throws IOException {
        prefs.edit().clear().commit();
    }
}
