package com.renvemex.imagefilter.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvemex.imagefilter.ImageFilters;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture with one filter applied. The filter runs on the background thread; while it
 * does the control is busy, and stop() or a new picture drops a result still on its way.
 */
public class BBImageFilterControl extends ImageView {
    private Bitmap original;
    private int filter;
    private volatile boolean busy;
    private int generation;

    public BBImageFilterControl(Context context) {
        super(context);
    }

    public BBImageFilterControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.stop();
        this.original = bitmap;
        this.filter = 0;
        super.setImageBitmap(bitmap);
    }

    /**
     * The filters beside Normal (0), in order; the list is the caller's to change.
     */
    public final List<Integer> getAvailableFilters() {
        List<Integer> filters = new ArrayList<Integer>();
        for (int i = 1; i < ImageFilters.FILTER_COUNT; i++) {
            filters.add(Integer.valueOf(i));
        }
        return filters;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final void setFilter(int filter) {
        if (this.original == null || filter == this.filter) {
            return;
        }
        this.filter = filter;
        this.busy = true;
        final int run = ++this.generation;
        final Bitmap source = this.original;
        final int index = filter;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap filtered = ImageFilters.applyFilter(source, index);
                MainLoop.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (run == generation) {
                            BBImageFilterControl.super.setImageBitmap(filtered);
                            busy = false;
                        }
                    }
                });
            }
        });
    }

    public final void stop() {
        ++this.generation;
        if (this.busy) {
            // the dropped result's filter was never shown, so choosing it again runs it
            this.filter = -1;
        }
        this.busy = false;
    }
}
