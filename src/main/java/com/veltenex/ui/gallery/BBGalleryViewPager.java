package com.veltenex.ui.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;

import java.util.List;

/**
 * Pages through an album's pictures full screen; a tap on a picture goes to the tap listener.
 */
public class BBGalleryViewPager extends ViewPager {
    View.OnClickListener imageTapListener;

    public BBGalleryViewPager(Context context, List<GalleryImageItem> items) {
        super(context);
        setAdapter(new GalleryPagerAdapter(this, items));
    }

    public final void setImageTapListener(View.OnClickListener listener) {
        this.imageTapListener = listener;
    }

    public final void release() {
        this.imageTapListener = null;
        setAdapter(null);
    }
}
