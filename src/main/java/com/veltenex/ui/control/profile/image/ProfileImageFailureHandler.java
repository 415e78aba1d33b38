/*
 * Runnable for a failed image load that tells the user with a toast and stops the view's progress
 * indicator.
 */
package com.veltenex.ui.control.profile.image;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.lang.ref.WeakReference;

final class ProfileImageFailureHandler implements Runnable {
    final BBProfileImageLoadingView view;
    final WeakReference reference;

    ProfileImageFailureHandler(BBProfileImageLoadingView view, WeakReference reference) {
        this.view = view;
        this.reference = reference;
    }

    @Override
    public final void run() {
        // The toast is shown even when the view has already been collected; only hiding the
        // progress needs the view.
        ToastManager.showToastResource(R.string.image_load_fail);
        BBTouchImageLoadingView targetView = (BBTouchImageLoadingView) this.reference.get();
        if (targetView != null)
            targetView.hideProgress();
    }
}
