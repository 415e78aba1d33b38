package com.zalsabex.ui.view.chat;

/** The list was scrolled to its newest row: the rows are redrawn. */
final class LoadMoreTask implements Runnable {
    final BTChatView view;

    LoadMoreTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
