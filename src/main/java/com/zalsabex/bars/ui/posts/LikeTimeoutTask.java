package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class LikeTimeoutTask implements Runnable {
    final  BTBarPostsView postsView;
    
    LikeTimeoutTask(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new LikeTimeoutFailureTask(this));
    }
}
