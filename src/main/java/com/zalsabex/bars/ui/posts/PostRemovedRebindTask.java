package com.zalsabex.bars.ui.posts;

class PostRemovedRebindTask implements Runnable {
    final  PostRemovedListener subscriber;

        PostRemovedRebindTask(PostRemovedListener outer) {
            subscriber = outer;
        }

        public void run() {
            // Runs on the main loop to rebind after the post was removed.
            subscriber.postsView.m_host.bindData();
        }
    }
