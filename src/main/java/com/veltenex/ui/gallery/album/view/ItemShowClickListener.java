package com.veltenex.ui.gallery.album.view;

import android.view.View;

/**
 * A tap on a bound cell opens its picture.
 */
final class ItemShowClickListener implements View.OnClickListener {
    final BBGalleryImageItemBaseView itemView;

    ItemShowClickListener(BBGalleryImageItemBaseView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        if (this.itemView.itemInfo != null) {
            this.itemView.reportItemShown();
        }
    }
}
