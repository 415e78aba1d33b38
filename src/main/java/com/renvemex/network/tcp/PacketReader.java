package com.renvemex.network.tcp;

import com.renvemex.network.protocol.TcpPacket;

import com.renvemex.network.exception.ConnectionDroppedException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one frame as TcpPacket writes it. A missing stream, the end of the stream or a read error
 * means the connection dropped.
 */
public final class PacketReader {
    private final InputStream input;

    public PacketReader(InputStream input) {
        this.input = input;
    }

    public final TcpPacket read() throws ConnectionDroppedException {
        if (this.input == null) {
            throw new ConnectionDroppedException(null);
        }
        try {
            DataInputStream in = new DataInputStream(this.input);
            int length = in.readInt();
            if (length < 1) {
                throw new IOException("bad frame length " + length);
            }
            int command = in.readUnsignedByte();
            byte[] body = new byte[length - 1];
            in.readFully(body);
            return new TcpPacket(command, body);
        } catch (IOException ex) {
            throw new ConnectionDroppedException(ex);
        }
    }
}
