/*
 * Runnable that dismisses the comment controller's popup when run.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ReloadRunnable implements Runnable {
    final CommentInputController owner;

    ReloadRunnable(CommentInputController commentInputController) {
        this.owner = commentInputController;
    }

    @Override
    public final void run() {
        this.owner.dismissPopup();
    }
}
