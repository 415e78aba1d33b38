/*
 * A selectable album cell that adds a check icon to the shared image cell and mirrors selection
 * into the bound item. Tapping the icon fires the session's image-select event through
 * MultipleItemClickListener. Showing the cell fires the image-open event with the item id.
 * setSelected swaps the icon between the selected and unselected drawables.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;

public class BBGalleryMultipleImageItemView extends BBGalleryImageItemBaseView {
    /**
     * Side of the square check icon, three times the shared limit10 unit.
     */
    final static private int iconSize = ConfigLimits.limit10 * 3;

    ImageView checkImage;
    public BBGalleryMultipleImageItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews(Context context) {
        super.initViews(context);
        checkImage = new ImageView(context);
        // The icon sits in the top-right corner of the cell, centered without scaling in its
        // square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkImage.setScaleType(ImageView.ScaleType.CENTER);
        checkImage.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.photo_unselected));
        checkImage.setOnClickListener(new MultipleItemClickListener(this));

        this.addView(checkImage, params);
    }

    @Override
    public void setImageInfo(GalleryImageItem imageInfo) {
        super.setImageInfo(imageInfo);
        setTag(imageInfo.getId());
    }

    @Override
    protected final void reportItemShown() {
        ChatSessionManager.getInstance().getImageOpenEvent().fire(itemInfo.getId());
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected) {
            checkImage.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.photo_selected));
        } else {
            checkImage.setImageDrawable(ResourceUtils.getDrawable(DrawableResourceIds.photo_unselected));
        }

        // The icon changes even when no item is bound; the model flag is written only when one is.
        if (itemInfo != null) {
            itemInfo.setSelected(isSelected);
        }
    }
}
