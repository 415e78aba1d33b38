/*
 * One cell of the filter strip: a thumbnail of the preview bitmap with its filter applied, a
 * border overlay on top, and a name label below. When the filter control is idle, a click clears
 * the border of every cell in the strip. It then applies the filter to the main image, records the
 * index on the filter view for saving, and borders itself.
 */
package com.veltenex.ui.gallery.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.renvemex.imagefilter.ImageFilters;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.ui.control.BBNoScrollListView;
import com.ixtefen.android.widget.BTextView;

final class FilterItemView extends RelativeLayout implements View.OnClickListener {

    int filterIndex;
    ImageView imageView;
    final BBGalleryImageFilterView filterView;

    FilterItemView(final BBGalleryImageFilterView filterView, Context context, int filterIndex) {
        super(context);
        this.filterView = filterView;
        this.filterIndex = filterIndex;
        imageView = new ImageView(context);
        imageView.setId(R.id.imageView);
        // The thumbnail is filtered once, here on the calling thread, from the shared
        // previewBitmap, which must already exist.
        imageView.setImageBitmap(ImageFilters.applyFilter(
                this.filterView.previewBitmap, filterIndex));
        LayoutParams params = new LayoutParams(
                BBGalleryImageFilterView.thumbSize,
                BBGalleryImageFilterView.thumbSize);

        params.setMargins(ConfigLimits.limit5, ConfigLimits.limit5,
                ConfigLimits.limit5, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(imageView, params);

        // Overlay that shows the selection border
        imageView = new ImageView(context);
        // The overlay reuses the thumbnail's params, so it covers the thumbnail exactly. The
        // imageView field now points to the overlay, so setBorderVisible draws on it and not on
        // the thumbnail.
        this.addView(imageView, params);
        TextView nameTextView = new BTextView(context);
        nameTextView.setTextSize(11);

        String name = null;
        // Indexes 0 to 8 map to fixed labels; any other index leaves name null, so the label shows
        // no text.
        switch (filterIndex) {
            case 0:
                name = "Normal";
                break;

            case 1:
                name = "Contrast";
                break;

            case 2:
                name = "Greenish";
                break;

            case 3:
                name = "Vintage";
                break;

            case 4:
                name = "Light";
                break;

            case 5:
                name = "Sunset";
                break;

            case 6:
                name = "Sepia";
                break;

            case 7:
                name = "Enhance";
                break;

            case 8:
                name = "Morning";
                break;

            default:
                break;
        }

        nameTextView.setText(name);

        params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // The label goes below the view with id R.id.imageView, which is the thumbnail, since the
        // overlay has no id.
        params.addRule(RelativeLayout.BELOW, R.id.imageView);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = ConfigLimits.limit5;
        this.addView(nameTextView, params);
        this.setClickable(true);
        this.setOnClickListener(this);
    }

    public void setBorderVisible(boolean visible) {

        if (visible) {
            imageView
                    .setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.filter_border_background));
        } else {
            imageView.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onClick(View arg0) {
        if (!this.filterView.filterControl.isBusy()) {
            // The strip's first child must be the BBNoScrollListView that holds the cells; if it
            // is absent, the click does nothing.
            BBNoScrollListView listView = (BBNoScrollListView) filterView.filterList.getChildAt(0);

            if (listView != null) {
                // Every child is cast to FilterItemView, so the inner list must hold only these
                // cells.
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ((FilterItemView) listView.getChildAt(i)).setBorderVisible(false);
                }

                filterView.filterControl.setFilter(filterIndex);
                filterView.filterIndex = filterIndex;
                setBorderVisible(true);
            }
        }
    }
}
