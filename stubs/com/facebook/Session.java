/*
 * Stand-in for the Facebook SDK 3.x session (not served by any registry). The sign-in is not
 * rebuilt: a session opens from the token kept in its cache or, when the caller allows the
 * sign-in screen, by signing the device's account in to the stand-in Graph service
 * (stubserver.facebook.GraphServer) at once; new permissions are granted the same way. State
 * changes reach the callbacks on the main thread, as with the SDK.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.facebook.GraphServer;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class Builder {
        private final Context context;
        private String applicationId;
        private SharedPreferencesTokenCachingStrategy tokenCache;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setTokenCachingStrategy(SharedPreferencesTokenCachingStrategy tokenCache) {
            this.tokenCache = tokenCache;
            return this;
        }

        public Session build() {
            return new Session(applicationId,
                    tokenCache != null ? tokenCache : new SharedPreferencesTokenCachingStrategy(context));
        }
    }

    public static final class NewPermissionsRequest {
        final List<String> permissions;
        StatusCallback callback;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = new ArrayList<String>(permissions);
        }

        public NewPermissionsRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static Session activeSession;

    private final String applicationId;
    private final SharedPreferencesTokenCachingStrategy tokenCache;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionState state;
    private String accessToken;
    private long expires;
    private List<String> permissions;

    Session(String applicationId, SharedPreferencesTokenCachingStrategy tokenCache) {
        this.applicationId = applicationId;
        this.tokenCache = tokenCache;
        accessToken = tokenCache.loadToken();
        expires = tokenCache.loadExpires();
        permissions = tokenCache.loadPermissions();
        state = accessToken != null && expires > System.currentTimeMillis() ? SessionState.CREATED_TOKEN_LOADED
                : SessionState.CREATED;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** A new session made active and opened; without the sign-in screen only from a cached token. */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Builder(activity).build();
        if (!allowLoginUI && session.state != SessionState.CREATED_TOKEN_LOADED) {
            return null;
        }
        setActiveSession(session);
        session.open(callback);
        return session;
    }

    public static Session openActiveSessionFromCache(Context context) {
        Session session = new Builder(context).build();
        if (session.state != SessionState.CREATED_TOKEN_LOADED) {
            return null;
        }
        setActiveSession(session);
        session.open(null);
        return session;
    }

    private void open(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (state == SessionState.CREATED_TOKEN_LOADED) {
            changeState(SessionState.OPENED, null);
            return;
        }
        changeState(SessionState.OPENING, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == SessionState.OPENING) {
                    take(GraphServer.get().signIn(applicationId, Collections.singletonList("public_profile")));
                    changeState(SessionState.OPENED, null);
                }
            }
        });
    }

    private void take(GraphServer.Grant grant) {
        accessToken = grant.token;
        expires = grant.expires;
        permissions = new ArrayList<String>(grant.permissions);
        tokenCache.save(accessToken, expires, permissions);
    }

    private void changeState(final SessionState newState, final Exception exception) {
        state = newState;
        for (final StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.call(Session.this, newState, exception);
                }
            });
        }
    }

    public void requestNewReadPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request);
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request);
    }

    private void requestNewPermissions(final NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not open.");
        }
        if (request.callback != null && !callbacks.contains(request.callback)) {
            callbacks.add(request.callback);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                take(GraphServer.get().grant(accessToken, request.permissions));
                changeState(SessionState.OPENED_TOKEN_UPDATED, null);
            }
        });
    }

    public void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    /** The stand-in has no sign-in screen whose result this could take. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void closeAndClearTokenInformation() {
        tokenCache.clear();
        accessToken = null;
        expires = Long.MIN_VALUE;
        permissions = new ArrayList<String>();
        changeState(SessionState.CLOSED, null);
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public SessionState getState() {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpirationDate() {
        return new Date(expires);
    }

    public List<String> getPermissions() {
        return Collections.unmodifiableList(permissions);
    }

    public boolean isPermissionGranted(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public String toString() {
        return "{Session state:" + state + ", permissions:" + Arrays.toString(permissions.toArray()) + "}";
    }
}
