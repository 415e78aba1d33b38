package com.veltenex.debug;

import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.util.Logger;

/**
 * Something that should not happen: a debug build stops on it, a release build logs it.
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static void throwIfDebug(String message) {
        if (AppSignatureChecker.debugBuild) {
            throw new IllegalStateException(message);
        }
        Logger.error(message);
    }
}
