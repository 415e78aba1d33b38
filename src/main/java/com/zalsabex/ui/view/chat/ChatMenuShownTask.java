package com.zalsabex.ui.view.chat;

/** The menu panel opened: the keyboard closes so it does not cover the panel. */
final class ChatMenuShownTask implements Runnable {
    final BTChatView view;

    ChatMenuShownTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.hideKeyboardIfVisible();
    }
}
