package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;

class PostInfoWarningTask implements Runnable {
    final PostInfoSubscriber subscriber;
    
        PostInfoWarningTask(PostInfoSubscriber outer) {
            subscriber = outer;
        }

        /**
         * Posted to the main loop because it opens a dialog on the view's activity.
         */
        public void run() {
            new BTBarDeletedWarningBox(subscriber.postsView.getActivity(), 18, false).show();
        }
    }
