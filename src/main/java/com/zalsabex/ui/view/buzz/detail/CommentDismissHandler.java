package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;

/**
 * A user's name in a comment was tapped (his id): the comment input closes and his timeline opens.
 */
final class CommentDismissHandler implements ActionHandler {
    final BTBuzzDetailView view;

    CommentDismissHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.hideCommentPanel();
        BTBuzzTimeLineActivity.start(view.getContext(), ((Integer) data).intValue());
    }
}
