/*
 * Callback for received payloads belonging to one command code.
 */
package com.renvemex.network.dispatch;

public interface ReceiveListener {
  int getCommand();

  void onReceive(byte[] data, int nByte);
}
