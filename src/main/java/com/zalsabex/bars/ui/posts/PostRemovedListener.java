package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.IDEvent;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.loop.MainLoop;

/**
 * Can be called on any thread. The post is removed here, and the rebind is posted to the main
 * loop.
 */
class PostRemovedListener extends AnyThreadListener {
    final  BTBarPostsView postsView;
    
    PostRemovedListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event instanceof IDEvent) {
            IDEvent ev = (IDEvent) event;
            // Both the bar id and the thread id must match.
            if (ev.mBarId == postsView.mThreadInfo.getBarId() && ev.mThreadId == postsView.mThreadInfo.getThreadId()) {
                postsView.deletePost(ev.mPostId);
                MainLoop.getInstance().post(new PostRemovedRebindTask(this));
            }
        }
    }
}
