package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * Acts only on an IDEvent for this thread's bar.
 */
class BarRemovedListener extends MainThreadListener {
    final  BTBarPostsView postsView;
    
    BarRemovedListener(BTBarPostsView view) {
        postsView = view;
    }

    public void onEvent(Event2 event) {
        if (event instanceof IDEvent) {
            IDEvent ev = (IDEvent) event;
            if (ev.mBarId == postsView.mThreadInfo.getBarId()) {
                // While the view is shown the user gets a warning box. Otherwise the activity
                // closes at once.
                if (postsView.mShowView) {
                    new BTBarDeletedWarningBox(postsView.getActivity(), 16, true).show();
                } else { // else finish activity
                    postsView.finishActivity();
                }
            }
        }
    }
}
