/*
 * Runnable that delivers one captured payload and length to a ReceiveListener when run, so the
 * delivery can happen off the calling thread.
 */
package com.renvemex.network.dispatch;

final class ReceiveTask implements Runnable {
  final NetworkDispatcher owner;
  final ReceiveListener receiver;
  final byte[] data;
  final int length;

  ReceiveTask(NetworkDispatcher owner, ReceiveListener receiver, byte[] data, int length) {
    this.owner = owner;
    this.receiver = receiver;
    this.data = data;
    this.length = length;
  }

  @Override
  public final void run() {
    receiver.onReceive(data, length);
  }
}
