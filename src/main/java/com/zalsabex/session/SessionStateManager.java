package com.zalsabex.session;

import com.veltenex.session.FileCacheManager;

/**
 * The splash screen's view of the stored user's session: marked open once the user's database is
 * switched in (screens that need a user may then be built), ready once the setup after it is
 * done; an error answered to the login frees what the pending login held.
 */
public final class SessionStateManager {
    private static final SessionStateManager instance = new SessionStateManager();

    private volatile boolean ready;

    private SessionStateManager() {
    }

    public static SessionStateManager getInstance() {
        return instance;
    }

    public void markLogin() {
        FileCacheManager.getInstance().setInitialized(true);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void clearPending() {
        FileCacheManager.getInstance().reset();
    }
}
