package com.veltenex.data.message;

/** A buddy's contact card. */
public final class ContactInfoMessage extends ChatMessage {
    public ContactInfoMessage(boolean whisper) {
        super(whisper);
    }
}
