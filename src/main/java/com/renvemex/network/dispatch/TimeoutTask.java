/*
 * Runnable that passes one captured payload and length to a TimeoutListener's processTimeout, so
 * the timeout can be handled on another thread.
 */
package com.renvemex.network.dispatch;

final class TimeoutTask implements Runnable {
  final NetworkDispatcher owner;
  final TimeoutListener timeoutListener;
  final byte[] data;
  final int length;

  TimeoutTask(NetworkDispatcher owner, TimeoutListener timeoutListener, byte[] data, int length) {
    this.owner = owner;
    this.timeoutListener = timeoutListener;
    this.data = data;
    this.length = length;
  }

  @Override
  public final void run() {
    timeoutListener.processTimeout(data, length);
  }
}
