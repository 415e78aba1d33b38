/*
 * Save button handler, ignored while the filter control is busy. Otherwise it stops the control
 * and returns the original path when the strip is off or "Normal" is chosen, or else starts
 * ApplyFilterTask.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

final class SaveClickListener implements View.OnClickListener
{
    final BBGalleryImageFilterView filterView;

    SaveClickListener(final BBGalleryImageFilterView filterView)
    {
        this.filterView = filterView;
    }

    @Override
    public final void onClick(View arg0) {
        if (!filterView.filterControl.isBusy()) {
            filterView.filterControl.stop();

            if (!filterView.filterEnabled || filterView.filterIndex == 0) {
                filterView.finishWithResult(filterView.imagePath);
            } else {
                new ApplyFilterTask(filterView).execute();
            }
        }
    }
}
