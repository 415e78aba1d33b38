package com.zalsabex.ui.view.chat;

/** Runs once a second while the chat shows: the list is redrawn so whisper timers count down. */
final class PeriodicRefreshTask implements Runnable {
    final BTChatView view;

    PeriodicRefreshTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.viewHost != null) {
            view.viewHost.refresh();
        }
    }
}
