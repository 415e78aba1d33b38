package com.veltenex.data.message;

/** A voice note. */
public final class VoiceNoteMessage extends ChatMessage {
    public VoiceNoteMessage(boolean whisper) {
        super(whisper);
    }
}
