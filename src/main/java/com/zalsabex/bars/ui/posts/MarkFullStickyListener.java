package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.IdBooleanEvent;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

// full sticky
class MarkFullStickyListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    MarkFullStickyListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        // Unlike the sticky listener, the id and state arrive in an IdBooleanEvent.
        if (event instanceof IdBooleanEvent) {
            IdBooleanEvent ev = (IdBooleanEvent) event;
            if (postsView.mThreadInfo.getThreadId() == ev.mId) {
                int flag = BarUtils.setThreadFullSticky(postsView.mThreadInfo.getFlag(), ev.mIsTrue);
                // Setting full sticky also clears plain sticky. Unsetting it leaves sticky as it
                // was.
                if (ev.mIsTrue) {
                    flag = BarUtils.setThreadSticky(flag, false);
                }
                postsView._displayOp("", false);
                UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(postsView.mThreadInfo.getBarId(), postsView.mThreadInfo.getThreadId(), flag);
                // The id is kept so this reply can be told apart from the other flag updates.
                postsView.mFullStickyRequestId = request.getId();
                postsView.mThreadFlagReceived.addRequestId(postsView.mFullStickyRequestId);
                request.start();

            }
        }
    }
}
