/*
 * Bundles a Packet, its command code and the SendTask that sends it.
 */
package com.renvemex.network.dispatch;

import com.renvemex.network.packet.Packet;

public final class SendRequest {
  private Packet packet;
  protected SendTask task;
  private int command;

  protected SendRequest(Packet packet, int command, SendTask task) {
    this.packet = packet;
    this.command = command;
    this.task = task;
  }
}
