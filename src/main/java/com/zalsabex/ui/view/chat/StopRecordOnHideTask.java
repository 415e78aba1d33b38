package com.zalsabex.ui.view.chat;

import com.veltenex.voice.VoiceRecorder;

/** The chat is hidden: any recording stops and is dropped. */
final class StopRecordOnHideTask implements Runnable {
    final BTChatView view;

    StopRecordOnHideTask(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        VoiceRecorder.getInstance().stopRecording();
    }
}
