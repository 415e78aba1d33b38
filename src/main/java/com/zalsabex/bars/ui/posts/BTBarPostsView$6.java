package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainLoop;

class BTBarPostsView$6 implements Runnable {
    final  BTBarPostsView postsView;
    
    BTBarPostsView$6(BTBarPostsView view) {
        postsView = view;
    }

    @Override
    public void run() {
        // Hands the work to the main loop, whatever thread this runs on.
        MainLoop.getInstance().post(new BTBarPostsView$6$1(this));
    }
}
