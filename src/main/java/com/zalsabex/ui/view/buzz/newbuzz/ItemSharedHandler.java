package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.ActionHandler;

/**
 * A post was written or sent again: the feed shows it first.
 */
final class ItemSharedHandler implements ActionHandler {
    final BuzzListController controller;

    ItemSharedHandler(BuzzListController controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object itemId) {
        controller.onItemShared(((Long) itemId).longValue());
    }
}
