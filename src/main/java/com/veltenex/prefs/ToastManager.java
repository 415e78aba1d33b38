/*
 * Queues a ToastRunnable carrying the text on MainLoop; the resource variant looks the string up
 * first and takes the same path.
 */
package com.veltenex.prefs;

import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceUtils;

public final class ToastManager {
    public static void showToast(String message) {
        MainLoop.getInstance().post(new ToastRunnable(message));
    }

    public static void showToastResource(int resId) {
        ToastManager.showToast(ResourceUtils.getString(resId));
    }
}
