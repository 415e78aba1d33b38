/*
 * Drives paging and avatar loading from list scrolling. onScroll arms a flag once the last item is
 * visible, the list manager exists and no load is running. When scrolling then goes idle, the flag
 * is cleared and, only if the owner's loadState is 0, it is set to 1 and loadBuddyList is called.
 * Flinging pauses the avatar cache and every other scroll state resumes it.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.widget.AbsListView;

import com.veltenex.session.AvatarCache;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    private boolean scrollLoading;
    final BTBuddyRelateView owner;

    LoadMoreScrollListener(BTBuddyRelateView owner)
    {
        this.owner = owner;
        this.scrollLoading = false;
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
        {
            AvatarCache.getInstance();
            AvatarCache.setPaused(true);
        }
        else
        {
            AvatarCache.getInstance();
            AvatarCache.setPaused(false);
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.scrollLoading)
            {
                this.scrollLoading = false;
                if (this.owner.loadState == 0)
                {
                    // Setting loadState to 1 before loading stops onScroll from re-arming the flag
                    // while this load runs.
                    this.owner.loadState = 1;
                    this.owner.loadBuddyList();
                }
            }
        }
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Once armed, the flag stays set until the list goes idle, for example after first 10 plus
        // 5 visible equals a total of 15.
        if (!this.scrollLoading)
            this.scrollLoading = this.owner.listManager != null &&
                    this.owner.loadState != 1 &&
                    firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
