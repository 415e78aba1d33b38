/*
 * Runnable that defers one SubCommand.handle call with the captured payload and length, for
 * execution on another thread.
 */
package com.renvemex.network.dispatch;

final class MessageTask implements Runnable {
  final NetworkDispatcher owner;
  final SubCommand subCommand;
  final byte[] data;
  final int length;

  MessageTask(NetworkDispatcher owner, SubCommand subCommand, byte[] data, int length) {
    this.owner = owner;
    this.subCommand = subCommand;
    this.data = data;
    this.length = length;
  }

  @Override
  public final void run() {
    subCommand.handle(data, length);
  }
}
