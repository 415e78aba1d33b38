package com.veltenex.image;

import android.widget.ImageView;

/**
 * Makes the task that loads a user's small avatar into a view.
 */
public final class AvatarTaskFactory {

    private AvatarTaskFactory() {
    }

    public static BaseImageTask create(ImageView view, long avatarId, int defaultResId, boolean background) {
        return new AvatarLoadTask(view, avatarId, defaultResId, background, new ImageTaskCallback(defaultResId));
    }
}
