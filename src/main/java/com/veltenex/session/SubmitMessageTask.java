/*
 * Fires the chat session's stop event with its voice note every time it runs.
 * ConditionalSubmitTask, by contrast, first checks the playing flag.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.voice.VoiceNotePlayingParam;

final class SubmitMessageTask implements Runnable {

    final VoiceTaskOwner owner;
    final VoiceNotePlayingParam voiceNote;

    SubmitMessageTask(VoiceTaskOwner owner, VoiceNotePlayingParam voiceNote) {
        this.owner = owner;
        this.voiceNote = voiceNote;
    }

    @Override
    public final void run() {
        ChatSessionManager.getInstance().getStopEvent().fire(voiceNote);
    }
}
