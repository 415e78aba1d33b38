package com.zalsabex.game.helper;

import android.content.pm.PackageManager;

import com.veltenex.config2.AppContext;

/**
 * Stand-in for the game-center module's package helper (the module is not among the sources):
 * whether a game's Android package is installed on the device.
 */
public final class PackageHelper {
    private PackageHelper() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppContext.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
