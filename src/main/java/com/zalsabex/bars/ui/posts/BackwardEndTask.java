package com.zalsabex.bars.ui.posts;

import android.view.View;

class BackwardEndTask implements Runnable {
    final  BTBarPostsView postsView;
    BackwardEndTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        postsView.setPullRefreshEnabled(true);
        postsView.setHeaderVisibility(View.VISIBLE);
        // Also marks the backward loader as having reached its end.
        postsView.mLoadBackwardView.showEnd();
    }
}
