package com.zalsabex.ui.view.chat;

import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.GifUtils;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.voice.RecordingResult;
import com.veltenex.voice.VoiceRecorder;

import java.io.IOException;

/**
 * The hold-to-talk button was released: the recording is stored as a voice note file named by its
 * content and sent into the chat with its length in seconds.
 */
final class StopRecordRunnable extends CancelableRunnable {
    final BTChatView view;

    StopRecordRunnable(BTChatView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        RecordingResult result = VoiceRecorder.getInstance().finishRecording();
        final int seconds = result.durationMs / 1000;
        if (seconds < 1) {
            return;
        }
        final String voiceId = ByteUtil.hashBytes(result.data);
        try {
            GifUtils.writeBytes(result.data, ImagePathResolver.getInstance().getVoiceNoteFile(voiceId));
        } catch (IOException e) {
            Logger.exception(e);
            return;
        }
        MainLoop.getInstance().post(() -> view.sendVoice(voiceId, seconds));
    }
}
