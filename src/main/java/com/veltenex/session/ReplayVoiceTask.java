/*
 * Fires the chat session's stop event for a voice note path. VoicePlayer.play posts this to the
 * main loop, after freeing the player, when the note that is already playing is requested again.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.voice.VoiceNotePlayingParam;

final class ReplayVoiceTask implements Runnable {

    final VoicePlayer voicePlayer;
    final String path;

    ReplayVoiceTask(VoicePlayer voicePlayer, String path) {
        this.voicePlayer = voicePlayer;
        this.path = path;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam param = new VoiceNotePlayingParam(path);
        ChatSessionManager.getInstance().getStopEvent().fire(param);
    }
}
