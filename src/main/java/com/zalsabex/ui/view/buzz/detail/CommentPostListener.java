package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;

/**
 * A comment is being sent or was accepted: if it is on this post, the comments are shown anew.
 */
final class CommentPostListener extends MainThreadListener {
    final BTBuzzDetailView view;

    CommentPostListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event != null && event.data instanceof BBDailyCommentInfo
                && ((BBDailyCommentInfo) event.data).getItemInfo().getItemId() == view.itemInfo.getItemId()) {
            view.reloadComments();
        }
    }
}
