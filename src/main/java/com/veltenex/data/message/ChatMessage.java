package com.veltenex.data.message;

/**
 * A message as the incoming-message popup shows it: its kind is its class; a whisper message
 * shows no content.
 */
public abstract class ChatMessage {
    private final boolean whisper;

    protected ChatMessage(boolean whisper) {
        this.whisper = whisper;
    }

    public boolean inWhisperMode() {
        return whisper;
    }
}
