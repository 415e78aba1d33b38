package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.p.buddy.BuddyCache;

/**
 * The user chose to blacklist a commenter (his id): the server is asked whether he may be.
 */
final class BanClickSubscriber extends MainThreadListener {
    final BTBuzzDetailView view;

    BanClickSubscriber(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event != null && event.data instanceof Integer) {
            view.infoHolder = new RequestId();
            view.pendingIndex = ((Integer) event.data).intValue();
            BuddyCache.getInstance().checkAddPermission(view.pendingIndex, view.infoHolder);
        }
    }
}
