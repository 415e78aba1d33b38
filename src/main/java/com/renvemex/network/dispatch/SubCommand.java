/*
 * Handler bound to one command code that processes its payload bytes.
 */
package com.renvemex.network.dispatch;

public interface SubCommand {
  int getCommand();

  void handle(byte[] data, int length);
}
