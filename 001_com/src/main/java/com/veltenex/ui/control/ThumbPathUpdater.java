package com.veltenex.ui.control;

import java.lang.ref.WeakReference;

import actionBar.BackgroundTask;
import actionBar.TaskCallback;

final class ThumbPathUpdater implements TaskCallback {
    String thumbPath;
    /**
     * Held weakly so a pending callback does not keep a discarded view alive.
     */
    WeakReference<BBImageThumbView> viewRef;

    public ThumbPathUpdater(BBImageThumbView view, String thumbPath) {
        this.viewRef = new WeakReference(view);
        this.thumbPath = thumbPath;
    }

    @Override
    public final Object then(BackgroundTask backgroundTask) {
        // The path is applied only after success and only while the view still exists.
        if (!(backgroundTask.isFailed() || this.viewRef.get() == null)) {
            ((BBImageThumbView) this.viewRef.get()).setThumbPath(this.thumbPath);
        }
        return null;
    }
}
