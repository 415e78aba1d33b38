package com.zalsabex.bars.ui.posts;

import android.view.View;

/**
 * Re-enables pull-to-refresh and shows its header again.
 */
class BTBarPostsView$32 implements Runnable {
    final  BTBarPostsView postsView;
    BTBarPostsView$32(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        postsView.setPullRefreshEnabled(true);
        postsView.setHeaderVisibility(View.VISIBLE);
    }
}
