package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class BTBarPostsView$7 implements Runnable {
    final BTBarPostsView postsView;

    BTBarPostsView$7(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new BTBarPostsView$7$1(this));
    }
}
