package com.zalsabex.ui.view.buzz.detail;

/**
 * Closes the comment input after the touch beside it is handled.
 */
final class HideCommentRunnable implements Runnable {
    final BTBuzzDetailView view;

    HideCommentRunnable(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.hideCommentPanel();
    }
}
