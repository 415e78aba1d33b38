package com.veltenex.app;

/**
 * The signed-in session of the process; logout clears it.
 */
public final class SessionHolder {
    private static final SessionHolder instance = new SessionHolder();

    private Object session;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return instance;
    }

    public synchronized void set(Object session) {
        this.session = session;
    }
}
