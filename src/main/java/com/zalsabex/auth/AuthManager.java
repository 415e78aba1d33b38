package com.zalsabex.auth;

import android.app.Application;
import android.content.Intent;

import com.veltenex.config2.AppContext;

/**
 * Sign-in state as the screens see it: after a logout the app starts over at its main activity
 * (the splash), which finds no stored user and shows the welcome screen.
 */
public final class AuthManager {
    private static final AuthManager instance = new AuthManager();

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return instance;
    }

    public void onLogout() {
        Application app = AppContext.getApplication();
        Class<?> mainActivity = AppContext.getMainActivityClass();
        if (app == null || mainActivity == null) {
            return;
        }
        Intent intent = new Intent(app, mainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}
