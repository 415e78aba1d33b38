package com.zalsabex.ui.view.chat.buddy;

/** Redraws the chat list. */
final class RefreshContentTask implements Runnable {
    final BTBuddyChatView view;

    RefreshContentTask(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.viewHost.refresh();
    }
}
