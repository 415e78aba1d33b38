package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.util.Logger;

class MarkEditorListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    MarkEditorListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event != null && event.data != null) {
            try {
                // The data is expected as Pair<Long, Boolean>. Any other type is logged and
                // ignored.
                Pair<Long, Boolean> pair = (Pair<Long, Boolean>) event.data;
                long threadId = pair.first;
                boolean isEditorsChoice = pair.second;

                if (postsView.mThreadInfo.getThreadId() == threadId) {
                    // Only the editor's-choice bit changes. All other bits come from the current
                    // thread flag.
                    int flag = DBBarThreadInfo.setEditorChoice(postsView.mThreadInfo.getFlag(), isEditorsChoice);
                    postsView._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(postsView.mThreadInfo.getBarId(), threadId, flag);
                    // Registered before start() so the flag reply is recognised.
                    postsView.mThreadFlagReceived.addRequestId(request.getId());
                    request.start();
                }
            } catch (ClassCastException e) {
                Logger.log(e);
            }
        }
    }
}
