/*
 * Main-loop task that puts a loaded bitmap into the loader's view, but only if the view still
 * exists.
 */
package com.veltenex.session;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBCachedImageView;

final class AvatarViewUpdater implements Runnable {
    final AvatarLoader owner;

    final Bitmap bitmap;

    AvatarViewUpdater(AvatarLoader owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Null once the view has been garbage collected.
        final ImageView view = owner.mView.get();
        // Only update if the view still shows the same avatar
        if (view != null && (Long) view.getTag() == owner.mAvatarId) {
            ((BBCachedImageView) view).setImageBitmapOnLoad(bitmap);
        }
    }
}
