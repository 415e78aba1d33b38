package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.loop.MainLoop;

/**
 * Shows what a task loaded in its view, or the default picture when it found none.
 */
final class ImageTaskCallback implements TaskCallback {
    final int defaultResId;

    ImageTaskCallback(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    @Override
    public final void handleState(final BaseImageTask task, int state) {
        if (state != 4) {
            return;
        }
        final Bitmap bitmap = task instanceof AvatarLoadTask ? ((AvatarLoadTask) task).bitmap
                : task instanceof ImageLoadTask ? ((ImageLoadTask) task).bitmap : ((GroupAvatarTask) task).bitmap;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                ImageView view = task.getImageView();
                if (view == null) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(defaultResId);
                }
            }
        };
        if (task.background) {
            MainLoop.getInstance().post(show);
        } else {
            show.run();
        }
    }
}
