package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;

/**
 * The post changed: its comments are shown anew.
 */
final class BuzzUpdateHandler implements ActionHandler {
    final BTBuzzDetailView view;

    BuzzUpdateHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.reloadComments();
    }
}
