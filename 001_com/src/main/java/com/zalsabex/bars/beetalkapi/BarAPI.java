package com.zalsabex.bars.beetalkapi;

/**
 * The forums' entry points for the rest of the app.
 */
public final class BarAPI {
    private BarAPI() {
    }

    /**
     * Debug builds show the forums whatever the account's region.
     */
    public static boolean isBarEnabledForDebug() {
        return true;
    }
}
