package com.zalsabex.features;

/**
 * Whether the logged-in account has a password, as the last login reported.
 */
public final class PasswordStateManager {
    private static final PasswordStateManager instance = new PasswordStateManager();

    private volatile boolean hasPassword;

    private PasswordStateManager() {
    }

    public static PasswordStateManager getInstance() {
        return instance;
    }

    public final void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }
}
