package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.util.Logger;

// sticky
class MarkStickyListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    MarkStickyListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event != null && event.data != null) {
            try {
                // The data is expected as Pair<Long, Boolean>. Any other type, or a null pair
                // member, is logged and ignored.
                Pair<Long, Boolean> pair = (Pair<Long, Boolean>) event.data;
                long threadId = pair.first;
                boolean isSticky = pair.second;

                if (postsView.mThreadInfo.getThreadId() == threadId) {
                    int flag = BarUtils.setThreadSticky(postsView.mThreadInfo.getFlag(), isSticky);
                    // Setting sticky also clears full sticky. Unsetting it leaves full sticky as
                    // it was.
                    if (isSticky) {
                        flag = BarUtils.setThreadFullSticky(flag, false);
                    }
                    postsView._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(postsView.mThreadInfo.getBarId(), threadId, flag);
                    // The id is kept so this reply can be told apart from the other flag updates.
                    postsView.mStickyRequestId = request.getId();
                    postsView.mThreadFlagReceived.addRequestId(postsView.mStickyRequestId);
                    request.start();
                }
            } catch (ClassCastException | NullPointerException e) {
                Logger.log(e);
            }
        }
    }
}
