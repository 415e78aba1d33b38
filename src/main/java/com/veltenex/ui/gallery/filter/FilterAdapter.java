/*
 * Feeds the filter strip: one cell per entry in the filter view's filterIds, each a new
 * FilterItemView built for that position's filter index.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

import com.veltenex.ui.control.ViewProvider;

final class FilterAdapter implements ViewProvider
{
    final BBGalleryImageFilterView filterView;

    FilterAdapter(final BBGalleryImageFilterView filterView)
    {
        this.filterView = filterView;
    }

    @Override
    public final int getCount() {
        return filterView.filterIds.size();
    }
    @Override
    public final View getView(int position) {
        return new FilterItemView(filterView, filterView.getContext(), filterView.filterIds.get(position));
    }
}
