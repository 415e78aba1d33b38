package com.zalsabex.ui.view.chat;

/** Shows the whisper tutorial once the chat is laid out. */
final class ShowTutorialTask implements Runnable {
    final BTChatView view;

    ShowTutorialTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.showWhisperTutorial();
    }
}
