package com.veltenex.ui.control;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.AbsListView;

/**
 * Runs onFling when a fling starts and onIdle on every other scroll state change. It fires
 * onLoadMore once when scrolling stops with the last item visible. onScroll records whether the
 * bottom is showing, loadingMore blocks repeat loads until resetLoading, and resetLoading(false)
 * stops further loads.
 */
public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    public LoadMoreScrollListener(@NonNull Runnable onLoadMore, @Nullable Runnable onFling, @Nullable Runnable onIdle) {
        this.onLoadMore = onLoadMore;
        this.onFling = onFling;
        this.onIdle = onIdle;
    }

    private boolean atEnd = false;
    private boolean loadingMore = false;
    private boolean enabled = true;

    private Runnable onLoadMore;
    private Runnable onFling;
    private Runnable onIdle;

    public final void resetLoading(boolean loadMore) {
        enabled = loadMore;
        loadingMore = false;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 2 is SCROLL_STATE_FLING and 0 is SCROLL_STATE_IDLE; touch scrolling, state 1, also
        // runs onIdle but never loads.
        if(scrollState == 2) {
            if(onFling != null) {
                onFling.run();
            }
        } else {
            if(onIdle != null) {
                onIdle.run();
            }
            if(scrollState == 0 && atEnd && !loadingMore && enabled) {
                // Set before the callback runs, so a nested scroll event cannot start a second
                // load.
                loadingMore = true;
                if(onLoadMore != null) {
                    onLoadMore.run();
                }
            }
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Frozen while a load is running or loading is disabled, so atEnd keeps its last value
        // until resetLoading.
        if(enabled && !loadingMore) {
            atEnd = firstVisibleItem + visibleItemCount == totalItemCount;
        }
    }
}
