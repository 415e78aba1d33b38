package com.veltenex.imagecache;

import android.graphics.drawable.Drawable;

/**
 * A view that ImageLoader.loadImage fills: a preview or the final drawable, a progress sign while
 * the full image downloads, and a call once it is shown.
 */
public interface ProgressImageView {
    void setDrawable(Drawable drawable);

    void showProgress();

    void hideProgress();

    void onDownloadSuccess();
}
