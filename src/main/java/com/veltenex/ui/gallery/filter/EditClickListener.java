package com.veltenex.ui.gallery.filter;

import android.view.View;

/**
 * Shows or hides the strip of filters over the picture.
 */
final class EditClickListener implements View.OnClickListener {
    final BBGalleryImageFilterView filterView;

    EditClickListener(BBGalleryImageFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void onClick(View v) {
        View strip = this.filterView.filterList;
        strip.setVisibility(strip.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
