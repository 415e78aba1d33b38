/*
 * Loads the mini avatar bitmap for one id after waiting out the AvatarCache pause. updateUI then
 * hands the result to the main loop so it can be set on the view.
 */
package com.veltenex.session;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoader;
import com.veltenex.loop.MainLoop;

import java.lang.ref.WeakReference;

public class AvatarLoader extends ImageLoader {
    final long mAvatarId;

    /**
     * Held weakly so a pending load does not keep the view alive.
     */
    WeakReference<ImageView> mView;

    public AvatarLoader(long avatarId, ImageView view) {
        this.mAvatarId = avatarId;
        this.mView = new WeakReference<ImageView>(view);
    }

    @Override
    public Bitmap load() {
        // Block while avatar loading is paused
        synchronized (AvatarCache.lock) {
            while (AvatarCache.paused) {
                try {
                    AvatarCache.lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }

        Bitmap square = AvatarCache.getInstance().getMiniBitmap(Long.valueOf(mAvatarId));
        if (square == null) {
            // The decode result is ignored here. The mini bitmap is read from the cache again
            // afterwards, so null is returned if decoding did not fill it.
            AvatarCache.getInstance().decodeSquare(mAvatarId);
            square = AvatarCache.getInstance().getMiniBitmap(Long.valueOf(mAvatarId));
        }
        return square;
    }

    public void updateUI(Bitmap bitmap) {
        // The view is changed on the main loop, not on the loading thread.
        MainLoop.getInstance().post(new AvatarViewUpdater(this, bitmap));
    }
}
