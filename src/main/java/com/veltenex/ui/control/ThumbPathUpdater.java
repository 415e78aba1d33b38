/*
 * bolts continuation that runs after a background task. It sets the thumb path on the view when
 * the task did not fault and the view is still alive. The view is held weakly so pending work does
 * not keep it alive, and the continuation always returns null.
 */
package com.veltenex.ui.control;

import java.lang.ref.WeakReference;

import bolts.Continuation;
import bolts.Task;

final class ThumbPathUpdater implements Continuation<Object, Object> {
    String thumbPath;
    WeakReference<BBImageThumbView> viewRef;

    public ThumbPathUpdater(BBImageThumbView view, String thumbPath) {
        this.viewRef = new WeakReference(view);
        this.thumbPath = thumbPath;
    }

    @Override
    public final Object then(Task<Object> backgroundTask) {
        if (!(backgroundTask.isFaulted() || this.viewRef.get() == null)) {
            this.viewRef.get().setThumbPath(this.thumbPath);
        }
        return null;
    }
}
