package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.PostLikeSuccessEvent;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

class LikeThreadSuccessListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    LikeThreadSuccessListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event instanceof PostLikeSuccessEvent && ((PostLikeSuccessEvent) event).mThreadId == postsView.mThreadInfo.getThreadId()) {
            PostLikeSuccessEvent e = (PostLikeSuccessEvent) event;
            // Updates the like button from the liked state and like count carried by the event.
            postsView.updateLikeButtonUI(e.mLikedByUser, e.mLikeCount, true);
        }
    }
}
