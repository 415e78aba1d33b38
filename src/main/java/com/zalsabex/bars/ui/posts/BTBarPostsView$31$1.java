package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;

class BTBarPostsView$31$1 implements Runnable {
    final BTBarPostsView$31 subscriber;
    
        BTBarPostsView$31$1(BTBarPostsView$31 outer) {
            subscriber = outer;
        }

        /**
         * Posted to the main loop because it opens a dialog on the view's activity.
         */
        public void run() {
            new BTBarDeletedWarningBox(subscriber.postsView.getActivity(), 18, false).show();
        }
    }
