package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;

/**
 * The comments of a post (its id) arrived: if it is this post, they are shown.
 */
final class CommentArrivalListener extends MainThreadListener {
    final BTBuzzDetailView view;

    CommentArrivalListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event != null && event.data instanceof Long && ((Long) event.data).longValue() == view.itemInfo.getItemId()) {
            view.reloadComments();
        }
    }
}
