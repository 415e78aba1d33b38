package com.zalsabex.ui.view.chat;

import com.veltenex.event.ActionHandler;

/** Messages were deleted: the list is read again. */
final class DeleteHandler implements ActionHandler {
    final BTChatView view;

    DeleteHandler(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        if (view.viewHost != null) {
            view.reloadHistory();
        }
    }
}
