/*
 * Runnable that puts the large cached bitmap for one avatar into a loading view, if that view
 * still exists.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;

import com.veltenex.session.AvatarCache;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ProfileImageCacheLoader implements Runnable {
    final BBProfileImageLoadingView view;
    /**
     * Held weakly so a queued runnable does not keep the view alive; run does nothing once the
     * view has been collected.
     */
    final WeakReference reference;
    final long avatarId;

    ProfileImageCacheLoader(BBProfileImageLoadingView view, WeakReference reference, long avatarId) {
        this.view = view;
        this.reference = reference;
        this.avatarId = avatarId;
    }

    @Override
    public final void run() {
        BBTouchImageLoadingView loadingView = (BBTouchImageLoadingView) this.reference.get();
        if (loadingView != null) {
            Bitmap bm = AvatarCache.getInstance().getLargeBitmap(this.avatarId);
            // A cache miss leaves the current image untouched.
            if (bm != null)
                loadingView.setImageBitmap(bm);
        }
    }
}
