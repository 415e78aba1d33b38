/*
 * Shows a cached avatar bitmap at once when the loader already holds it, and otherwise flags
 * background loading.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

final class CachedAvatarControl extends BBAvatarControl2 {

    public CachedAvatarControl(Context context) {
        super(context);
    }

    public final void setAvatarId(long avatarId) {
        Bitmap bm = mLoader.getBitmapFromCache(getCacheKey(avatarId));
        if (bm != null) {
            bm.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            setBackgroundLoading(false);
            setImageBitmap(bm);
        } else {
            setBackgroundLoading(true);
        }
        // Runs on both paths, so the base control still receives the id after a cache hit.
        super.setAvatarId(avatarId);
    }
}
