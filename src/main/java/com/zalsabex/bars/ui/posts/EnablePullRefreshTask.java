package com.zalsabex.bars.ui.posts;

import android.view.View;

/**
 * Re-enables pull-to-refresh and shows its header again.
 */
class EnablePullRefreshTask implements Runnable {
    final  BTBarPostsView postsView;
    EnablePullRefreshTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        postsView.setPullRefreshEnabled(true);
        postsView.setHeaderVisibility(View.VISIBLE);
    }
}
