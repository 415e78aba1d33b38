package com.zalsabex.ui.view.chat;

/** Offers the content waiting in the share manager once the chat is on screen. */
final class DelayedShareTask implements Runnable {
    final BTChatView view;

    DelayedShareTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.showShareConfirm();
    }
}
