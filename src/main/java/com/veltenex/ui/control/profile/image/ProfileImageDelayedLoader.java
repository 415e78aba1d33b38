/*
 * Runnable that, when run, shows the normal-size cached bitmap for one avatar in a loading view.
 */
package com.veltenex.ui.control.profile.image;

import com.veltenex.session.AvatarCache;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ProfileImageDelayedLoader implements Runnable {
    final BBProfileImageLoadingView view;
    final WeakReference reference;
    final long avatarId;

    ProfileImageDelayedLoader(BBProfileImageLoadingView view, WeakReference reference, long avatarId) {
        this.view = view;
        this.reference = reference;
        this.avatarId = avatarId;
    }

    @Override
    public final void run() {
        BBTouchImageLoadingView loadingView = (BBTouchImageLoadingView) this.reference.get();
        // Acts only while the view is still reachable through the weak reference and still
        // loading, so it never replaces an image that a finished load has already set.
        if ((loadingView != null) && (loadingView.isLoadingInProgress()))
            loadingView.setImageBitmap(AvatarCache.getInstance().getNormalBitmap(Long.valueOf(this.avatarId)));
    }
}
