package com.veltenex.ui.gallery.album.host;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.gallery.album.model.GalleryImageRow;
import com.veltenex.ui.gallery.album.view.BBGalleryImageItemRowBaseView;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemRowView;
import com.veltenex.ui.gallery.album.view.BBGallerySingleImageItemRowView;
import com.veltenex.ui.gallery.base.GalleryGridConfig;

/**
 * One grid row of an album list: cells with a check mark for a multiple selection (request 290),
 * plain cells otherwise.
 */
public final class GalleryRowHost implements SectionItem {
    private final int requestCode;
    private GalleryImageRow data;

    public GalleryRowHost(int requestCode) {
        this.requestCode = requestCode;
    }

    public final void setData(GalleryImageRow data) {
        this.data = data;
    }

    private boolean isMultiple() {
        return this.requestCode == 290;
    }

    @Override
    public final View createUI(Context context) {
        return this.isMultiple()
                ? new BBGalleryMultipleImageItemRowView(context, GalleryGridConfig.rowCount)
                : new BBGallerySingleImageItemRowView(context, GalleryGridConfig.rowCount);
    }

    @Override
    public final boolean isRightView(View view) {
        return this.isMultiple() ? view instanceof BBGalleryMultipleImageItemRowView : view instanceof BBGallerySingleImageItemRowView;
    }

    @Override
    public final void onReuse(View view) {
        ((BBGalleryImageItemRowBaseView) view).onReuse();
    }

    @Override
    public final void onBindData(View view) {
        ((BBGalleryImageItemRowBaseView) view).setItems(this.data.getItems());
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }
}
