package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.p.buddy.BuddyCache;

/**
 * The black list has come from the server (or failed to): the grid shows the cached list.
 */
final class BlackListArrivalListener extends MainThreadListener {
    private final BTBlackListUserView view;

    BlackListArrivalListener(BTBlackListUserView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        view.blackListTask = null;
        view._hideOp();
        view.setMembers(BuddyCache.getInstance().getBlacklist());
    }
}
