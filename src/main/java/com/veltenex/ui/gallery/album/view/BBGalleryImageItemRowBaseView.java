/*
 * A horizontal row of gallery picker cells for the album grid, sized from GalleryGridConfig. The
 * constructor fills the row once with rowCount cells from the subclass's createItemView, each a
 * rowSize square with equal padding. refreshItems makes every cell visible again and resets it.
 * setItems then binds items to cells from the left and hides the cells past the end of the list,
 * so a short row shows only its filled cells.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.util.ConfigLimits;
import com.veltenex.ui.gallery.base.BBGalleryBaseItemRowView;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;
import com.veltenex.ui.gallery.base.GalleryGridConfig;

import java.util.List;

public abstract class BBGalleryImageItemRowBaseView<T> extends BBGalleryBaseItemRowView {

    protected final int itemsPerRow;

    public BBGalleryImageItemRowBaseView(Context context, int itemsPerRow) {
        super(context);
        this.itemsPerRow = itemsPerRow;
        populateItems(context);
    }

    protected abstract BBPickImageItemBaseView createItemView(Context context);

    @Override
    protected final void populateItems(Context context) {
        int rowCount = GalleryGridConfig.rowCount;
        int rowSize = GalleryGridConfig.rowSize;
        for (int i = 0; i < rowCount; i++) {
            BBPickImageItemBaseView itemView = createItemView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowSize, rowSize);
            addView(itemView, params);
            itemView.setPadding(ConfigLimits.limit2, ConfigLimits.limit2, ConfigLimits.limit2, ConfigLimits.limit2);
        }
    }

    @Override
    protected final void refreshItems() {
        int rowCount = GalleryGridConfig.rowCount;
        for (int i = 0; i < rowCount; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
            ((BBPickImageItemBaseView) getChildAt(i)).reset();
        }
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<T> items) {
        int itemsPerRow = items.size();
        for (int i = 0; i < itemsPerRow; i++) {
            BBPickImageItemBaseView itemView = (BBPickImageItemBaseView) getChildAt(i);
            T item = items.get(i);
            // An item is bound only when its runtime class equals the class the cell reports;
            // otherwise the cell is left as it was.
            if (itemView.getImageInfoClass().equals(item.getClass())) {
                itemView.setImageInfo(item);
            }
        }

        // Example: with four cells and two items, cells 2 and 3 are set to GONE.
        for (int i = itemsPerRow; i < GalleryGridConfig.rowCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

}
