/*
 * Scrolls the comment list to the item named by a ScrollCommand payload, but only while the list
 * view is shown. Commands that arrive while the list is hidden are dropped, not queued.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class VisibleUpdateListener implements com.veltenex.event.ActionHandler {
    final CommentInputController owner;

    VisibleUpdateListener(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void fire(Object object) {
        if (this.owner.listView.isShown()) {
            com.veltenex.session.buzz.ScrollCommand command = (com.veltenex.session.buzz.ScrollCommand) object;
            CommentInputController.scrollToItem(this.owner, command.itemId);
        }
    }
}
