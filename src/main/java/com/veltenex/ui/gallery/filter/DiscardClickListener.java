package com.veltenex.ui.gallery.filter;

import android.view.View;

/**
 * Leaves the filter screen without a picture: the caller gets a cancel.
 */
final class DiscardClickListener implements View.OnClickListener {
    final BBGalleryImageFilterView filterView;

    DiscardClickListener(BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void onClick(View v) {
        this.filterView.filterControl.stop();
        this.filterView.finishWithResult(null);
    }
}
