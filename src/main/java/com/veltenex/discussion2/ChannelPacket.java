/*
 * Packet that serializes a command, a one-byte channel number and a payload behind a four-byte
 * length header for the TCP stream.
 */
package com.veltenex.discussion2;

import com.renvemex.network.protocol.TcpPacket;

public final class ChannelPacket extends TcpPacket
{
    private int channel;
    private int command;
    private byte[] payload;

    public ChannelPacket(int command, int channel, byte[] payload)
    {
        super(command, payload);

        this.command = command;
        this.payload = payload;
        this.channel = channel;
    }

    // layout: 4-byte length header, command byte, channel byte, payload
    @Override
    public final byte[] serialize()
    {
        // Six header bytes plus the payload, so a 10-byte payload gives a 16-byte array with a
        // written length of 12, which counts the command and channel bytes. Command and channel
        // keep only their low 8 bits.
        byte[] res = new byte[6 + this.payload.length];
        res[4] = (byte) this.command;
        res[5] = (byte) this.channel;
        writeLength(res, res.length - 4);
        System.arraycopy(this.payload, 0, res, 6, this.payload.length);
        return res;
    }
}
