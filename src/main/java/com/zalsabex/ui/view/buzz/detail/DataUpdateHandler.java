package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;

/**
 * The Buzz data changed: the post's comments are shown anew.
 */
final class DataUpdateHandler implements ActionHandler {
    final BTBuzzDetailView view;

    DataUpdateHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.reloadComments();
    }
}
