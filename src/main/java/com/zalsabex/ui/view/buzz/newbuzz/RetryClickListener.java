/*
 * Click listener on a failed-post cell that fires the retry-post notification with the item id
 * captured when the cell was built.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class RetryClickListener implements View.OnClickListener {
    /**
     * Stored per listener, so each cell retries its own item.
     */
    final long itemId;
    final PendingItemsAdapter adapter;

    RetryClickListener(PendingItemsAdapter pendingItemsAdapter, long itemId) {
        this.adapter = pendingItemsAdapter;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        ChatBridge.getInstance().notifications.retryPostEvent().fire(Long.valueOf(this.itemId));
    }
}
