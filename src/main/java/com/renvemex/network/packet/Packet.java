/*
 * Describes a packet by command code, payload bytes, sender and timestamp.
 */
package com.renvemex.network.packet;

public interface Packet {
  int getCommand();
  byte[] getData();
  PacketSender getSender();
  long getTimestamp();
}
