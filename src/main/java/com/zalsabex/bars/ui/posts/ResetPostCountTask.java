package com.zalsabex.bars.ui.posts;

class ResetPostCountTask implements Runnable {
    final  BTBarPostsView postsView;
    ResetPostCountTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Resets the post count text to floor 1.
        postsView.updatePostCountText(1);
    }
}
