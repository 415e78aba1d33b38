package com.veltenex.ui.gallery;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.ui.gallery.base.GalleryGridConfig;

/**
 * Shows a picture file, decoded off the main thread at about maxSize pixels on its longer side.
 * Only the last path set is shown.
 */
public class BBGalleryImageView extends ImageView {
    final int maxSize;
    String path;

    public BBGalleryImageView(Context context) {
        this(context, GalleryGridConfig.columnSize);
    }

    public BBGalleryImageView(Context context, int maxSize) {
        super(context);
        this.maxSize = maxSize;
    }

    public final void setImage(String path) {
        this.path = path;
        setImageDrawable(null);
        if (path != null) {
            BackgroundExecutor.getInstance().execute(new GalleryImageLoadTask(this, path));
        }
    }
}
