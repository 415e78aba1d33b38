package com.renvemex.network.client;

/**
 * Receives every packet of the connection, real or synthetic, as command, body and body length.
 */
public interface PacketListener {
  void onReceivePacket(int command, byte[] data, int length);
}
