package com.zalsabex.bars.ui.posts;

class BTBarPostsView$43$1 implements Runnable {
    final  BTBarPostsView$43 subscriber;

        BTBarPostsView$43$1(BTBarPostsView$43 outer) {
            subscriber = outer;
        }

        public void run() {
            // Runs on the main loop to rebind after the post was removed.
            subscriber.postsView.m_host.bindData();
        }
    }
