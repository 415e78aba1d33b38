package com.veltenex.data.message;

/** A place on the map. */
public final class LocationMessage extends ChatMessage {
    public LocationMessage(boolean whisper) {
        super(whisper);
    }
}
