/*
 * Posted by CommentPopupOpener so that focusing the comment input runs after the popup has been
 * shown.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class DelayedPopupRunnable implements Runnable {
    final CommentPopupOpener owner;

    DelayedPopupRunnable(CommentPopupOpener opener) {
        this.owner = opener;
    }

    @Override
    public final void run() {
        this.owner.owner.focusInput();
    }
}
