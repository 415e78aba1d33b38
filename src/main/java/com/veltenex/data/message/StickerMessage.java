package com.veltenex.data.message;

/** A sticker. */
public final class StickerMessage extends ChatMessage {
    public StickerMessage(boolean whisper) {
        super(whisper);
    }
}
