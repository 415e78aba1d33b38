package com.veltenex.ui.gallery.album.view;

import android.content.Context;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;

/**
 * A grid row of cells with a check mark.
 */
public final class BBGalleryMultipleImageItemRowView extends BBGalleryImageItemRowBaseView<GalleryImageItem> {

    public BBGalleryMultipleImageItemRowView(Context context, int itemsPerRow) {
        super(context, itemsPerRow);
    }

    @Override
    protected final BBPickImageItemBaseView createItemView(Context context) {
        return new BBGalleryMultipleImageItemView(context);
    }
}
