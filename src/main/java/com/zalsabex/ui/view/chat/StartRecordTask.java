package com.zalsabex.ui.view.chat;

import com.veltenex.voice.VoiceRecorder;

/** Recording starts off the main thread. */
final class StartRecordTask implements Runnable {
    final BTChatView view;

    StartRecordTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        VoiceRecorder.getInstance().startRecording();
    }
}
