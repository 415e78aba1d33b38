package com.veltenex.ui.gallery.album.view;

import android.view.View;

import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.ui.gallery.album.AlbumItemEvent;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;

/**
 * Fires a select event with the item id and this cell. itemInfo must be bound and must be an
 * GalleryImageItem.
 */
final class MultipleItemClickListener implements View.OnClickListener
{
    final BBGalleryMultipleImageItemView itemView;

    MultipleItemClickListener(final BBGalleryMultipleImageItemView itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v)
    {
        ChatSessionManager.getInstance().getImageSelectEvent().fire(new AlbumItemEvent(this.itemView.itemInfo.getId(), this.itemView, null));
    }
}
