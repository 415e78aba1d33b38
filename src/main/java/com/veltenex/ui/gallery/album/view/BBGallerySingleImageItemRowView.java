package com.veltenex.ui.gallery.album.view;

import android.content.Context;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;

/**
 * A grid row of single-selection cells.
 */
public final class BBGallerySingleImageItemRowView extends BBGalleryImageItemRowBaseView<GalleryImageItem> {

    public BBGallerySingleImageItemRowView(Context context, int itemsPerRow) {
        super(context, itemsPerRow);
    }

    @Override
    protected final BBPickImageItemBaseView createItemView(Context context) {
        return new BBGallerySingleImageItemView(context);
    }
}
