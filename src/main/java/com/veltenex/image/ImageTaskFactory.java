package com.veltenex.image;

import android.widget.ImageView;

/**
 * Makes the task that loads a group's avatar into a view.
 */
public final class ImageTaskFactory {

    private ImageTaskFactory() {
    }

    public static BaseImageTask createGroupAvatarTask(ImageView view, long groupId, int defaultResId, boolean background) {
        return new GroupAvatarTask(view, groupId, background, new ImageTaskCallback(defaultResId));
    }
}
