package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class DeleteCommentTimeoutTask implements Runnable {
    final BTBarPostsView postsView;

    DeleteCommentTimeoutTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new DeleteCommentTimeoutFailureTask(this));
    }
}
