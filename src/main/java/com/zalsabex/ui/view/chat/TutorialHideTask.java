package com.zalsabex.ui.view.chat;

/** The whisper tutorial goes away by itself after its time. */
final class TutorialHideTask implements Runnable {
    final BTChatView view;

    TutorialHideTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.removeTutorialView();
    }
}
