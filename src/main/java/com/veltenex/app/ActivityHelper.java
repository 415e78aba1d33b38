package com.veltenex.app;

import android.app.Activity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * A prompt may be shown over an activity that is still there and not on its way out.
     */
    public static boolean canShowPrompt(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
