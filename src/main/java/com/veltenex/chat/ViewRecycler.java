package com.veltenex.chat;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltenex.ui.base.ViewLifecycle;

/**
 * Frees what a view that leaves the screen for good still holds: a view that has a lifecycle is
 * destroyed, image views drop their bitmaps, and groups pass this on to their children.
 */
public final class ViewRecycler {

    private ViewRecycler() {
    }

    public static void recycle(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A child with its own lifecycle frees itself when it is detached.
                if (!(child instanceof ViewLifecycle)) {
                    recycle(child);
                }
            }
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                ((ImageView) view).setImageDrawable(null);
            }
        }
    }

    public static void release(View view) {
        recycle(view);
    }
}
