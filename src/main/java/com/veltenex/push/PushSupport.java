package com.veltenex.push;

import com.ixtefen.android.gpns.config.GpnsConfig;

/**
 * Whether this build may use the app's own push service at all (set per channel as the
 * application starts).
 */
public final class PushSupport {
    private PushSupport() {
    }

    public static boolean isDisabled() {
        return !GpnsConfig.enabled;
    }
}
