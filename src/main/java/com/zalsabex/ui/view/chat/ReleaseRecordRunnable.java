package com.zalsabex.ui.view.chat;

import com.veltenex.util.CancelableRunnable;

/** After a voice note is sent, the hold-to-talk button takes presses again. */
final class ReleaseRecordRunnable extends CancelableRunnable {
    final BTChatView view;

    ReleaseRecordRunnable(BTChatView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        if (view.voiceHoldButton != null) {
            view.voiceHoldButton.setEnabled(true);
        }
    }
}
