/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): keeps a session's access token,
 * its expiry and its permissions in the app's shared preferences, so a later session starts from
 * them.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferencesTokenCachingStrategy {
    private final SharedPreferences prefs;

    public SharedPreferencesTokenCachingStrategy(Context context) {
        prefs = context.getSharedPreferences("com.facebook.SharedPreferencesTokenCachingStrategy.DEFAULT_KEY",
                Context.MODE_PRIVATE);
    }

    String loadToken() {
        return prefs.getString("token", null);
    }

    long loadExpires() {
        return prefs.getLong("expires", Long.MIN_VALUE);
    }

    List<String> loadPermissions() {
        String permissions = prefs.getString("permissions", "");
        return permissions.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(permissions.split(",")));
    }

    void save(String token, long expires, List<String> permissions) {
        prefs.edit().putString("token", token).putLong("expires", expires)
                .putString("permissions", TextUtils.join(",", permissions)).commit();
    }

    void clear() {
        prefs.edit().clear().commit();
    }
}
