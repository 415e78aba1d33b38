/*
 * Runnable that defers one CommandHandler call, capturing the handler, payload and length so it
 * can run later on another thread.
 */
package com.renvemex.network.dispatch;

final class CommandHandlerTask implements Runnable {
  final NetworkDispatcher owner;
  final CommandHandler handler;
  final byte[] data;
  final int length;

  CommandHandlerTask(NetworkDispatcher owner, CommandHandler handler, byte[] data, int length) {
    this.owner = owner;
    this.handler = handler;
    this.data = data;
    this.length = length;
  }

  @Override
  public final void run() {
    handler.handle(data, length);
  }
}
