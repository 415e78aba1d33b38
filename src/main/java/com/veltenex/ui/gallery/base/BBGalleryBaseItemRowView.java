package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A horizontal row of grid cells: built once by populateItems, cleared by refreshItems when the
 * list reuses the row.
 */
public abstract class BBGalleryBaseItemRowView extends LinearLayout {

    public BBGalleryBaseItemRowView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    protected abstract void populateItems(Context context);

    protected abstract void refreshItems();

    /**
     * Called by the list before the row is bound to other pictures.
     */
    public final void onReuse() {
        refreshItems();
    }
}
