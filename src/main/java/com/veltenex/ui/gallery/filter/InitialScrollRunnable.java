/*
 * Posted once after the filter strip is filled. It settles the scroll position, hides the
 * horizontal scrollbar and borders the first cell. If that cell is missing or is not a
 * FilterItemView, the exception is logged instead of thrown.
 */
package com.veltenex.ui.gallery.filter;

import com.veltenex.util.Logger;
import com.veltenex.ui.control.BBNoScrollListView;

final class InitialScrollRunnable implements Runnable
{
    final BBGalleryImageFilterView filterView;

    InitialScrollRunnable(final BBGalleryImageFilterView filterView)
    {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.filterList.smoothScrollBy(0, 0);
        filterView.filterList.setHorizontalScrollBarEnabled(false);

        try {
            ((FilterItemView)((BBNoScrollListView)filterView.filterList.getChildAt(0)).getChildAt(0)).setBorderVisible(true);
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }
}
