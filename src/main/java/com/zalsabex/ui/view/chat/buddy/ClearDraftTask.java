package com.zalsabex.ui.view.chat.buddy;

/** The restored draft is in the input now, so the stored one is dropped. */
final class ClearDraftTask implements Runnable {
    final BTBuddyChatView view;

    ClearDraftTask(BTBuddyChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.saveDraft(null, view.whisperMode == 1);
    }
}
