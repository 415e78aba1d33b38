package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class BTBarPostsView$5 implements Runnable {
    final  BTBarPostsView postsView;
    
    BTBarPostsView$5(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new BTBarPostsView$5$1(this));
    }
}
