package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.dailylife.NotificationDeleteInfo;

/**
 * Comments were removed from a post: if it is this post, the comments are shown anew.
 */
final class CommentsDeletedListener extends MainThreadListener {
    final BTBuzzDetailView view;

    CommentsDeletedListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event != null && event.data instanceof NotificationDeleteInfo
                && ((NotificationDeleteInfo) event.data).itemId == view.itemInfo.getItemId()) {
            view.reloadComments();
        }
    }
}
