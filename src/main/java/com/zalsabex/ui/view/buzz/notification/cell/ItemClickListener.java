package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;

/**
 * A notification of a comment or rating opens the post it is on.
 */
final class ItemClickListener implements View.OnClickListener {
    final NotificationCell owner;
    final long itemId;

    ItemClickListener(final NotificationCell cell, final long itemId) {
        owner = cell;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(final View view) {
        BTBuzzDetailActivity.start(view.getContext(), itemId);
    }
}
