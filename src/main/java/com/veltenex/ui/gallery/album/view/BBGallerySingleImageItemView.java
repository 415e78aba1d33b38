/*
 * Single-pick gallery cell: the shared image cell unchanged, except that showing it fires the
 * session's image-open event with the item id.
 */
package com.veltenex.ui.gallery.album.view;

import android.content.Context;

import com.veltenex.session.chat.ChatSessionManager;

public class BBGallerySingleImageItemView extends BBGalleryImageItemBaseView {
    public BBGallerySingleImageItemView(Context context) {
        super(context);
    }

    @Override
    protected final void reportItemShown() {
        ChatSessionManager.getInstance().getImageOpenEvent().fire(itemInfo.getId());
    }
}
