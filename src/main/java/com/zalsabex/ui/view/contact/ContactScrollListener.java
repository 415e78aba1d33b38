package com.zalsabex.ui.view.contact;

import android.widget.AbsListView;

import com.veltenex.session.AvatarCache;

/**
 * Avatars are not loaded while the list flings.
 */
final class ContactScrollListener implements AbsListView.OnScrollListener {
    final BTContactView view;

    ContactScrollListener(BTContactView view) {
        this.view = view;
    }

    @Override
    public final void onScrollStateChanged(AbsListView list, int scrollState) {
        AvatarCache.getInstance();
        AvatarCache.setPaused(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
    }

    @Override
    public final void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
