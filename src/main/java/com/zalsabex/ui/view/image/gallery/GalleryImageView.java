/*
 * Gallery cell image view that shows the same default drawable while loading and on error, and
 * loads its image through a GalleryImageLoader.
 */
package com.zalsabex.ui.view.image.gallery;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.image.BBCachedImageView;
import com.veltenex.image.ImageLoader;

final class GalleryImageView extends BBCachedImageView {
    
    public GalleryImageView(Context context) {
        super(context);
        
        setDefaultImageResId(R.drawable.avatar_default_60dp);
        setErrorImageResId(R.drawable.avatar_default_60dp);
    }
    
    @Override
    protected final ImageLoader getLoadingRunnable() {
        return new GalleryImageLoader(mImageId, this);
    }
}
