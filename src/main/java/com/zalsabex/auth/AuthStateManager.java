package com.zalsabex.auth;

import com.veltenex.discussion2.LoginManager;

/**
 * The app's login state. reset forgets the credentials of the next login, so that after an error
 * that ends the login the client does not log in with them again.
 */
public final class AuthStateManager {
    private static final AuthStateManager instance = new AuthStateManager();

    private AuthStateManager() {
    }

    public static AuthStateManager getInstance() {
        return instance;
    }

    public final void reset() {
        LoginManager.getInstance().setLoginInfo(null);
    }
}
