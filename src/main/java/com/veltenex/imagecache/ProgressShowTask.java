/*
 * UI-thread step that BackgroundLoadTask schedules before its download; it shows progress only if
 * the view still exists and still maps to the task's key, so a reused view is left alone.
 */
package com.veltenex.imagecache;

import java.util.concurrent.Callable;

final class ProgressShowTask
    implements Callable
{
    final BackgroundLoadTask parent;

    ProgressShowTask(BackgroundLoadTask paramBackgroundLoadTask)
    {
        this.parent = paramBackgroundLoadTask;
    }

    @Override
    public final Object call()
    {
        if ((this.parent.viewRef.get() != null) && (this.parent.owner.imageIds.get(this.parent.viewRef.get()) != null) && (this.parent.owner.imageIds.get(this.parent.viewRef.get()).equals(this.parent.key)))
            ((ProgressImageView)this.parent.viewRef.get()).showProgress();
        return null;
    }
}
