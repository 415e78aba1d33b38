package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.prefs.ToastManager;

class DeleteCommentTimeoutFailureTask implements Runnable {
    final DeleteCommentTimeoutTask subscriber;

        DeleteCommentTimeoutFailureTask(DeleteCommentTimeoutTask outer) {
            subscriber = outer;
        }

        public void run() {
            // The op display is hidden before the failure toast appears.
            subscriber.postsView._hideOp();
            ToastManager.showToastResource(R.string.bt_bar_delete_comment_failure);
        }
    }
