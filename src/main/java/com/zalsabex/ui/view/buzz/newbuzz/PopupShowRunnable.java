/*
 * Posted by ReplyPopupOpener so that focusing the comment input runs after the reply popup has
 * been shown.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class PopupShowRunnable implements Runnable {
    final ReplyPopupOpener owner;

    PopupShowRunnable(ReplyPopupOpener replyPopupOpener) {
        this.owner = replyPopupOpener;
    }

    @Override
    public final void run() {
        this.owner.owner.focusInput();
    }
}
