package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class DeleteLikeTimeoutTask implements Runnable {
    final  BTBarPostsView postsView;
    
    DeleteLikeTimeoutTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new DeleteLikeTimeoutFailureTask(this));
    }
}
