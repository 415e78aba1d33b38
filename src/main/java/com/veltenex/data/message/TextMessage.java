package com.veltenex.data.message;

public final class TextMessage extends ChatMessage {
    private final String text;

    public TextMessage(boolean whisper, String text) {
        super(whisper);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
