package com.veltenex.ui.gallery;

import android.view.View;

/**
 * Hands a tap on a page to the pager's tap listener.
 */
final class PageTapListener implements View.OnClickListener {
    final BBGalleryViewPager pager;

    PageTapListener(BBGalleryViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View v) {
        if (this.pager.imageTapListener != null) {
            this.pager.imageTapListener.onClick(v);
        }
    }
}
