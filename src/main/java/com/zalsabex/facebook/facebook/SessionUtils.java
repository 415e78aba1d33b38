/*
 * Builds Facebook sessions from the app id resource and checks session validity. Every session
 * shares one lazily created SharedPreferences token cache, so saved tokens carry across sessions.
 */
package com.zalsabex.facebook.facebook;

import com.zalsabex.R;
import com.veltenex.config2.AppContext;
import com.veltenex.util.ResourceUtils;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.SharedPreferencesTokenCachingStrategy;

import java.util.Date;

public final class SessionUtils {
    private static SharedPreferencesTokenCachingStrategy tokenCache;
    /**
     * Returns a new, unopened Session on each call and does not make it the active one.
     */
    public static Session openSession() {
        
        if (tokenCache == null) {
            tokenCache = new SharedPreferencesTokenCachingStrategy(AppContext.getApplication());
        }
        com.facebook.Session.Builder builder = new com.facebook.Session.Builder(AppContext.getApplication());
        builder.setApplicationId(ResourceUtils.getString(R.string.fb_app_id));
        builder.setTokenCachingStrategy(tokenCache);
        return builder.build();

    }

    /**
     * With localOnly false, this builds a fresh session and compares the current time with its
     * expiration date, which comes from the cached token. With true, it checks only that an active
     * session exists, whether or not that session is open.
     */
    public static boolean isSessionValid(boolean localOnly) {
        boolean valid;
        if (!localOnly) {
            valid = new Date(System.currentTimeMillis()).before(openSession().getExpirationDate());
        } else {
            valid = Session.getActiveSession() != null;
        }
        return valid;
    }

    /**
     * Returns null when there is no active session.
     */
    public static SessionState getSessionState() {
        return Session.getActiveSession() == null ? null : Session.getActiveSession().getState();
    }
}
