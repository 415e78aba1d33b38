package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;

/**
 * A comment's sending state changed: the comments are shown anew.
 */
final class CommentStateHandler implements ActionHandler {
    final BTBuzzDetailView view;

    CommentStateHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.reloadComments();
    }
}
