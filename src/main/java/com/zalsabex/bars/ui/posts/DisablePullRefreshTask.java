package com.zalsabex.bars.ui.posts;

import android.view.View;

class DisablePullRefreshTask implements Runnable {
    final  BTBarPostsView postsView;
    DisablePullRefreshTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Disables pull-to-refresh. GONE also removes the header's space from layout.
        postsView.setPullRefreshEnabled(false);
        postsView.setHeaderVisibility(View.GONE);
    }
}
