package com.veltenex.chat;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

/**
 * Reads protobuf messages with one Wire. A whole array that does not parse is reported as an
 * IOException; a slice (as packet handlers read their packets) as an IllegalArgumentException.
 */
public final class ProtocolParser {
    private static final Wire wire = new Wire();

    public <M extends Message> M parseFrom(byte[] data, Class<M> messageClass) throws IOException {
        return wire.parseFrom(data, messageClass);
    }

    public static <M extends Message> M parseFrom(byte[] data, int offset, int count, Class<M> messageClass) {
        try {
            return wire.parseFrom(data, offset, count, messageClass);
        } catch (IOException e) {
            throw new IllegalArgumentException("malformed " + messageClass.getSimpleName(), e);
        }
    }
}
