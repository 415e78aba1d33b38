/*
 * Posted by PendingItemsAdapter after it drops a stale pending id, it refreshes the presenter's
 * empty view on a later pass.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class PendingRefreshRunnable implements Runnable {
    final PendingItemsAdapter adapter;

    PendingRefreshRunnable(PendingItemsAdapter pendingItemsAdapter) {
        this.adapter = pendingItemsAdapter;
    }

    @Override
    public final void run() {
        this.adapter.owner.emptyView.refresh();
    }
}
