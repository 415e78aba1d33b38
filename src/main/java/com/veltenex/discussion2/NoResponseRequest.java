/*
 * Packet with command 0, timestamp 0 and null data, whose only distinguishing trait is the
 * REQUEST_NO_RESPONSE sender type.
 */
package com.veltenex.discussion2;

import com.renvemex.network.packet.Packet;
import com.renvemex.network.packet.PacketSender;

public final class NoResponseRequest implements Packet {

    @Override
    public final int getCommand() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public final PacketSender getSender() {
        return PacketSender.REQUEST_NO_RESPONSE;
    }

}
