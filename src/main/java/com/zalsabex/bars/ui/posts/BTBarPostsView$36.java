package com.zalsabex.bars.ui.posts;

class BTBarPostsView$36 implements Runnable {
    final  BTBarPostsView postsView;
    BTBarPostsView$36(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Resets the post count text to floor 1.
        postsView.updatePostCountText(1);
    }
}
