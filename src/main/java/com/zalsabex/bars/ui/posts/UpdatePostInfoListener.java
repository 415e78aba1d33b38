package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * Reloads a changed post and the thread header when the event's ObjectId belongs to this thread.
 */
class UpdatePostInfoListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    UpdatePostInfoListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event != null && event.data != null && event.data instanceof ObjectId) {
            ObjectId oid = (ObjectId) event.data;
            if (oid.getThreadId() == postsView.mThreadInfo.getThreadId()) {
                // Only the first post with the matching id is reloaded. No match leaves the list
                // as it is.
                for (BTBarPostInfo post : postsView.mPostInfoList) {
                    if (post.getPostId() == oid.getPostId()) {
                        post.forceReload();
                        break;
                    }
                }
                // The thread is reloaded even when no listed post matched.
                postsView.mThreadInfo.forceReload();
                postsView.m_actionBar.setTitle(postsView.mThreadInfo.getTitle());
                postsView.m_host.bindData();
            }
        }
    }
}
