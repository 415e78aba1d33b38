package com.veltenex.session;

/**
 * The mode the client runs in; 0 is the ordinary app, where other users' posts can be reported.
 */
public final class ClientModeManager {
    private static final ClientModeManager instance = new ClientModeManager();

    public static ClientModeManager getInstance() {
        return instance;
    }

    public final int getMode() {
        return 0;
    }
}
