package com.renvemex.network.connection;

/**
 * One frame of the chat connection: a command id and its body.
 */
public interface Message {
  int getCommand();

  byte[] getData();

  /**
   * The whole frame as written to the socket, length header included.
   */
  byte[] serialize();
}
