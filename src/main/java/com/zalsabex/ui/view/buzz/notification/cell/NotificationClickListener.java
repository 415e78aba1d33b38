package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;

/**
 * A notification of a post the user was tagged in opens the post.
 */
final class NotificationClickListener implements View.OnClickListener {
    final NotificationCell owner;
    final long itemId;

    NotificationClickListener(final NotificationCell cell, final long itemId) {
        owner = cell;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(final View view) {
        BTBuzzDetailActivity.start(view.getContext(), itemId);
    }
}
