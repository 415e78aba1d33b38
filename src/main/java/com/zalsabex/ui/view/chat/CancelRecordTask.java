package com.zalsabex.ui.view.chat;

import com.veltenex.voice.VoiceRecorder;

/** A cancelled hold-to-talk drops what was recorded. */
final class CancelRecordTask implements Runnable {
    final BTChatView view;

    CancelRecordTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        VoiceRecorder.getInstance().stopRecording();
    }
}
