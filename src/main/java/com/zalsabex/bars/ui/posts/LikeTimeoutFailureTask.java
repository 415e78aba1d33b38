package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.event.EventBus2;
import com.veltenex.event.Event2;
import com.veltenex.prefs.ToastManager;

class LikeTimeoutFailureTask implements Runnable {
    final LikeTimeoutTask subscriber;
    
           LikeTimeoutFailureTask(LikeTimeoutTask outer) {
                subscriber = outer;
            }

            public void run() {
                // Fires the failure event with this thread's id, then shows the like-failure
                // toast.
                EventBus2.getInstance().fire("create_like_thread_failured", new Event2(Long.valueOf(subscriber.postsView.mThreadInfo.getThreadId())));
                ToastManager.showToastResource(R.string.bt_bar_error_msg_like_failure);
            }
        }
