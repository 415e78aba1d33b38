package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.ActionHandler;

/**
 * The game center's data changed: the post's comments are shown anew.
 */
final class GameUpdateHandler implements ActionHandler {
    final BTBuzzDetailView view;

    GameUpdateHandler(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        view.reloadComments();
    }
}
