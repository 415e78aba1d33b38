package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.prefs.ToastManager;

class DeleteLikeTimeoutFailureTask implements Runnable {
    final DeleteLikeTimeoutTask subscriber;

           DeleteLikeTimeoutFailureTask(DeleteLikeTimeoutTask outer) {
                subscriber = outer;
            }

            public void run() {
                // Fires the failure event with this thread's id, then shows the delete-like
                // failure toast.
                EventBus2.getInstance().fire("delete_like_thread_failure", new Event2(Long.valueOf(subscriber.postsView.mThreadInfo.getThreadId())));
                ToastManager.showToastResource(R.string.bt_bar_error_delete_like);
            }
        }
