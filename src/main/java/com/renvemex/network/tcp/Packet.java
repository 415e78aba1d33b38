package com.renvemex.network.tcp;

/**
 * One frame: a 4-byte big-endian length (the command byte and the body), the command byte, then
 * the body.
 */
public final class Packet {
    private final int command;
    private final byte[] body;

    public Packet(int command, byte[] body) {
        this.command = command;
        this.body = body;
    }

    public final int getCommand() {
        return this.command;
    }

    public final byte[] getBody() {
        return this.body;
    }

    public final byte[] toBytes() {
        int bodyLength = this.body == null ? 0 : this.body.length;
        byte[] frame = new byte[5 + bodyLength];
        int length = 1 + bodyLength;
        frame[0] = (byte) (length >> 24);
        frame[1] = (byte) (length >> 16);
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[4] = (byte) this.command;
        if (bodyLength > 0) {
            System.arraycopy(this.body, 0, frame, 5, bodyLength);
        }
        return frame;
    }
}
