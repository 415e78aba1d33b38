package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;

/**
 * The post's sending state changed: its comments are shown anew.
 */
final class StateUpdateHandler implements ActionHandler {
    final BTBuzzDetailView view;

    StateUpdateHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.reloadComments();
    }
}
