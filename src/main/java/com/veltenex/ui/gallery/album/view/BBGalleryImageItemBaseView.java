package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltenex.ui.gallery.BBGalleryImageView;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;
import com.veltenex.ui.gallery.base.GalleryGridConfig;

/**
 * An album cell: the picture fills it, and a tap reports the picture as opened.
 */
public abstract class BBGalleryImageItemBaseView extends BBPickImageItemBaseView<GalleryImageItem> {
    protected BBGalleryImageView imageView;
    protected GalleryImageItem itemInfo;

    public BBGalleryImageItemBaseView(Context context) {
        super(context);
        initViews(context);
    }

    protected void initViews(Context context) {
        imageView = new BBGalleryImageView(context, GalleryGridConfig.rowSize);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setOnClickListener(new ItemShowClickListener(this));
    }

    protected abstract void reportItemShown();

    @Override
    public final Class<?> getImageInfoClass() {
        return GalleryImageItem.class;
    }

    @Override
    public void setImageInfo(GalleryImageItem imageInfo) {
        itemInfo = imageInfo;
        imageView.setImage(imageInfo.getPath());
        setSelected(imageInfo.isSelected());
    }

    @Override
    public final void reset() {
        itemInfo = null;
        imageView.setImage(null);
    }
}
