package com.renvemex.network.tcp;

import com.renvemex.network.protocol.TcpPacket;

/**
 * Events of one connection, reported from its ConnectionThread or from the sending thread.
 */
public interface TcpListener {
    /**
     * sending is the byte count of the frame just written, count the frames written so far.
     */
    void onProgress(int sending, int count);

    void onPacketReceived(TcpPacket frame);

    void onPacketSent(TcpPacket frame);

    void onDisconnected(int errorCode);

    void onError(int errorCode);
}
