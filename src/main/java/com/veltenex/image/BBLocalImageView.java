package com.veltenex.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.loop.BackgroundExecutor;

/**
 * An image view whose picture its subclass loads through a task: refresh loads it again on the
 * background thread. A load still under way is dropped when the subclass cancels it or the view
 * leaves the window.
 */
public abstract class BBLocalImageView extends ImageView {
    private BaseImageTask loadTask;

    public BBLocalImageView(Context context) {
        super(context);
    }

    public BBLocalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBLocalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract BaseImageTask createLoadTask(boolean bgLoading);

    public final void refresh() {
        BaseImageTask task = createLoadTask(true);
        this.loadTask = task;
        BackgroundExecutor.getInstance().execute(task.getRunnable());
    }

    public void cancelLoading() {
        if (this.loadTask != null) {
            this.loadTask.cancel();
            this.loadTask = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoading();
    }
}
