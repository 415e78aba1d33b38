package com.veltenex.image;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * One load of a picture for an image view. Its runnable does the work and reports to the callback;
 * a background task's result reaches the view on the main loop. A cancelled task leaves the view
 * alone.
 */
public abstract class BaseImageTask {
    private WeakReference<ImageView> imageView;
    final boolean background;
    final TaskCallback callback;
    private Thread thread;

    protected BaseImageTask(ImageView imageView, boolean background, TaskCallback callback) {
        this.imageView = new WeakReference<ImageView>(imageView);
        this.background = background;
        this.callback = callback;
    }

    public abstract Runnable getRunnable();

    /** The view to show the result in; null once the task was cancelled or the view is gone. */
    public final synchronized ImageView getImageView() {
        return this.imageView.get();
    }

    final synchronized void setThread(Thread thread) {
        this.thread = thread;
    }

    public final synchronized void cancel() {
        this.imageView.clear();
        this.thread = null;
    }
}
