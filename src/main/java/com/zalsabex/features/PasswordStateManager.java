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

    /**
     * The settings' logout asks to link a password first while none is linked ("pw_option").
     */
    public final void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
        FeatureManager.getInstance()._setBoolean("pw_option", hasPassword);
    }
}
