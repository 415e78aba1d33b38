/*
 * Callback that handles a timed-out payload and reports its error command.
 */
package com.renvemex.network.dispatch;

public interface TimeoutListener {
  void processTimeout(byte[] data, int nByte);

  int getErrorCommand();
}
