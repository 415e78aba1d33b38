/*
 * Watches the look-around list's scrolling to pause avatar loading while flinging and to load more
 * data once the end has been reached. onScroll only arms a pending flag; the load happens in
 * onScrollStateChanged when scrolling comes to rest.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.AbsListView;

import com.veltenex.session.AvatarCache;

import java.util.List;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    final BTLookAroundView view;
    /**
     * Set once the end is reached and kept until the list goes idle, so a reached end is not lost
     * by later scroll callbacks.
     */
    private boolean loadMorePending;
    
    LoadMoreScrollListener(final BTLookAroundView view) {
        this.view = view;
        this.loadMorePending = false;
    }
    
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
        if (!this.loadMorePending) {
            // Arms only when the last item is visible: first 10, 5 visible and 15 in total gives
            // 10 + 5 == 15. It also needs a non-empty adapter, no refresh running and the view not
            // busy.
            this.loadMorePending = this.view.adapter != null && this.view.adapter.getItemCount() > 0 && !this.view.ptrListView.isRefreshing() && !this.view.busy && n + n2 == n3;
        }
    }
    
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        // State 2 is AbsListView's fling state; avatar loading pauses only during a fling and
        // resumes on any other state.
        if (n == 2) {
            AvatarCache.getInstance().setPaused(true);
        }
        else {
            AvatarCache.getInstance().setPaused(false);
            if (n == 0 && this.loadMorePending) {
                this.loadMorePending = false;
                // Marks the view busy before loading, which keeps onScroll from arming again.
                this.view.busy = true;
                final List invalidUserIdList = this.view.getInvalidUserIdList();
                if (!invalidUserIdList.isEmpty()) {
                    // Invalid ids are first re-requested under the load-more key;
                    // RequestResultProcessor loads the next page when that request is
                    // acknowledged.
                    BTLookAroundView.requestUserInfo(this.view, invalidUserIdList, "KEY_REQUEST_ID_LOADMOREDATA");
                }
                else {
                    BTLookAroundView.loadNextPage(this.view);
                }
            }
        }
    }
}
