/*
 * Fires the chat session's play event for a voice note only if VoicePlayer's playing flag is still
 * set when the task runs, so a stop between posting and running suppresses the event.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.voice.VoiceNotePlayingParam;

final class ConditionalSubmitTask implements Runnable {

    final VoiceTaskOwner owner;
    final VoiceNotePlayingParam voiceNote;

    ConditionalSubmitTask(VoiceTaskOwner owner, VoiceNotePlayingParam voiceNote) {
        this.owner = owner;
        this.voiceNote = voiceNote;
    }

    @Override
    public final void run() {
        boolean playing = VoicePlayer.getInstance().playing;
        if (playing) {
            ChatSessionManager.getInstance().getPlayEvent().fire(voiceNote);
        }
    }
}
